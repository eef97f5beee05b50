/*
 * Zero-argument click callback that reports each withdraw click to onEvent as
 * WalletViewEvent.WithdrawClick.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WithdrawClickHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(WalletViewEvent.WithdrawClick)
    }
}
