/*
 * Renders the wallet top bar and sends WalletViewEvent.BackClick through onEvent when its back
 * button is clicked.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.Composable
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WalletTopBarContent(
    private val onEvent: (WalletViewEvent) -> Unit,
) {
    @Composable
    fun Content() {
        WalletTopBar(
            onBackClick = { onEvent(WalletViewEvent.BackClick) },
        )
    }
}
