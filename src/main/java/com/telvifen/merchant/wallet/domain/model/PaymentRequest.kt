/*
 * Holds a payment amount as a whole Int, with its payment type and phone number.
 */
package com.telvifen.merchant.wallet.domain.model

data class PaymentRequest(
    val amount: Int,
    val method: WalletPaymentType,
    val phoneNumber: String
)
