/*
 * Binds one PaymentHistory entry to a selection callback, giving a no-argument action that reports
 * that entry when invoked.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.domain.model.PaymentHistory

internal class WithdrawalSelectAction(
    private val onItemSelected: (PaymentHistory) -> Unit,
    private val withdrawal: PaymentHistory
) : () -> Unit {
    override fun invoke() {
        onItemSelected(withdrawal)
    }

}
