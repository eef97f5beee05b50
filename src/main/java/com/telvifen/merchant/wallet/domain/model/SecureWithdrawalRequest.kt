/*
 * Input for requestSecureWithdrawal; unlike PaymentRequest, the amount is a Double and the
 * currency is given explicitly.
 */
package com.telvifen.merchant.wallet.domain.model

import com.telvifen.country.model.Currency

data class SecureWithdrawalRequest(
    val amount: Double,
    val method: WalletPaymentType,
    val currency: Currency,
    val phoneNumber: String,
    val otpPasscode: String,
    val checkCode: String
)
