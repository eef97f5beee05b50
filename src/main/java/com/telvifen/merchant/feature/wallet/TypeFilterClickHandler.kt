/*
 * Zero-argument click callback that sends Transactions.TypeFilterClick to onEvent each time it is
 * invoked.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class TypeFilterClickHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(WalletViewEvent.Transactions.TypeFilterClick)
    }
}
