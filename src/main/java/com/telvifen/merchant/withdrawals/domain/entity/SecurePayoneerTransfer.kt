/*
 * Pairs the Payoneer amount, currency and email beneficiary with an OTP passcode and a check code.
 */
package com.telvifen.merchant.withdrawals.domain.entity

import com.telvifen.country.model.Currency

data class SecurePayoneerTransfer(
    val amount: Double,
    val currency: Currency,
    val beneficiary: PayoneerTransfer.Beneficiary,
    val otpPasscode: String,
    val checkCode: String,
)
