/*
 * Serializable signup payload holding password, full name, phone number and email.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiSignupUser(
    val password: String,
    val fullName: String,
    val phoneNum: String,
    val email: String
)
