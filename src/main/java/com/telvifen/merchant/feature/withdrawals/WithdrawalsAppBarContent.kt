/*
 * Renders the app bar for the withdrawal screen from the wallet currency in the given state, and
 * passes user events to onEvent.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.runtime.Composable
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewEvent
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState

class WithdrawalsAppBarContent(
    private val state: WithdrawalViewState,
    private val onEvent: (WithdrawalViewEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        AppBar(
            currencyType = state.walletCurrency,
            onEvent = onEvent,
        )
    }
}
