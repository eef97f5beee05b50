/*
 * Request body serialized as JSON with the single field email.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendResetPasswordEmailRequest(
    @SerialName("email")
    val email: String
)
