/*
 * Serializable request body holding a new password and its confirmation value.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val password: String,
    val confirmPassword: String
)
