/*
 * Lazy-list item that draws the wallet TabSelector from the screen state and routes tab clicks
 * back to onEvent as events.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telvifen.merchant.wallet.feature.WalletScreenState
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class TabSelectorItem(
    private val state: WalletScreenState,
    private val onEvent: (WalletViewEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TabSelector(
            selectedTab = state.selectedTab,
            transactionHistoryEnabled = state.isTransactionHistoryEnabled,
            onTabClick = remember(onEvent) { TabSelectHandler(onEvent) }
        )
    }
}
