/*
 * Adapts the view model's payment-request creation into a four-argument callback, so a screen can
 * report amount, payment type, phone number and currency without holding the view model.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.country.model.Currency
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType

internal class CreatePaymentRequest(private val walletViewModel: WalletViewModel) :
    (Int, WalletPaymentType, String, Currency) -> Unit {

    override fun invoke(
        amounts: Int,
        paymentMethod: WalletPaymentType,
        phoneNumber: String,
        currency: Currency
    ) {
        // Arguments are forwarded unchanged and in the same order; nothing here checks them.
        walletViewModel.createPaymentRequest(
            amounts,
            paymentMethod,
            phoneNumber,
            currency
        )
    }
}
