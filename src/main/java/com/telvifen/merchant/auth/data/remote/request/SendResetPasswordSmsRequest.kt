/*
 * Request body serialized as JSON with one field, phoneNumber, and no separate calling code.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendResetPasswordSmsRequest(
    @SerialName("phoneNumber")
    val phoneNumber: String
)
