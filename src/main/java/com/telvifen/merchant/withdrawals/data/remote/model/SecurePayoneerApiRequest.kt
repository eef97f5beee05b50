/*
 * Serializable request body carrying the currency, a string amount and a PayoneerApiRequest
 * beneficiary, plus an OTP passcode and a check code.
 */
package com.telvifen.merchant.withdrawals.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SecurePayoneerApiRequest(
    val currency: String,
    val amount: String,
    val beneficiary: PayoneerApiRequest.Beneficiary,
    val otpPasscode: String,
    val checkCode: String,
)
