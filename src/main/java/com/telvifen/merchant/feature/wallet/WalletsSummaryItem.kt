/*
 * Lazy-list item that renders WalletsSummary from the screen state and turns its callbacks into
 * wallet events.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telvifen.merchant.wallet.feature.WalletScreenState
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WalletsSummaryItem(
    private val state: WalletScreenState,
    private val onEvent: (WalletViewEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        WalletsSummary(
            wallets = state.wallets ?: emptyList(),
            onCountrySelect = remember(onEvent) { CountrySelectHandler(onEvent) },
            onWithdrawClick = remember(onEvent) { WithdrawClickHandler(onEvent) }
        )
    }
}
