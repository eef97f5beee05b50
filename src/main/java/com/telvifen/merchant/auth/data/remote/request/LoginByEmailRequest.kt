/*
 * Email-and-password login payload, serialized by kotlinx.serialization with property names as
 * keys.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginByEmailRequest(
    val email: String,
    val password: String,
)
