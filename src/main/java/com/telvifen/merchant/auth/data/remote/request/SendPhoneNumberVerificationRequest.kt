/*
 * Request body serialized as JSON, keeping the phone number and its calling code as two separate
 * fields.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendPhoneNumberVerificationRequest(
    @SerialName("phoneNumber")
    val phoneNumber: String,
    @SerialName("callingCode")
    val callingCode: String
)
