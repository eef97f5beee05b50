/*
 * Binds one transaction to a selection callback, so calling this object as a no-argument function
 * passes that transaction to the callback.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.DisplayableWalletTransaction

internal class TransactionItemClick(
    private val onItemSelected: (DisplayableWalletTransaction) -> Unit,
    private val transaction: DisplayableWalletTransaction,
) : () -> Unit {
    override fun invoke() {
        onItemSelected(transaction)
    }
}
