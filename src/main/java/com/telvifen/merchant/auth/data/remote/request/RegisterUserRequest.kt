/*
 * Serializable request body carrying new-user registration fields and a captcha token.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only reCaptcha is renamed in serialized output, to captchaResponse; other fields keep their
 * property names.
 */
@Serializable
data class RegisterUserRequest(
    val email: String,
    val phoneNumber: String,
    val password: String,
    val callingCode: String,
    @SerialName("captchaResponse")
    val reCaptcha: String
)
