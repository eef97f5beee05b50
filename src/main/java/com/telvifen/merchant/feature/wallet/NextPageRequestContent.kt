/*
 * Composable content with no UI of its own that sends Withdrawals.NextPageRequest to onEvent each
 * time it is composed.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.Composable
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class NextPageRequestContent(
    private val onEvent: (WalletViewEvent) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        onEvent(WalletViewEvent.Withdrawals.NextPageRequest)
    }
}
