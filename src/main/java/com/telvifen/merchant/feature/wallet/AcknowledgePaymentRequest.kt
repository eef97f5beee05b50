/*
 * Turns the view model's payment-request acknowledgement into a no-argument callback that can be
 * passed as () -> Unit.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal class AcknowledgePaymentRequest(private val walletViewModel: WalletViewModel) :
    () -> Unit {
    override fun invoke() {
        walletViewModel.paymentRequestAcknowledged()
    }
}
