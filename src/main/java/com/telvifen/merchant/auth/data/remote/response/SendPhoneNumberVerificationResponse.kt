/*
 * Serializable reply to sending a phone verification code; sendDate is kept as a raw String.
 */
package com.telvifen.merchant.auth.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class SendPhoneNumberVerificationResponse(
    val sendDate: String,
    val codeExpiryInMinutes: Int,
    val checkCode: String
)
