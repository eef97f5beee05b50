/*
 * Callback that takes a clicked PaymentHistory entry and sends it to onEvent wrapped in a
 * Withdrawals.ItemClick event.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WithdrawalItemClickHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : (PaymentHistory) -> Unit {
    override fun invoke(withdrawal: PaymentHistory) {
        onEvent(WalletViewEvent.Withdrawals.ItemClick(withdrawal))
    }
}
