/*
 * Kotlinx-serializable request body that pairs a check code with an OTP passcode.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneNumberRequest(
    val checkCode: String,
    val otpPasscode: String
)
