/*
 * Signup request payload that kotlinx.serialization maps to fixed JSON keys, with an optional
 * nested block of experience details.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name, password and phone fields have no defaults, so decoding fails if their keys are
 * missing from the JSON.
 */
@Serializable
data class ApiSignup(
    @SerialName("email")
    val email: String? = null,
    @SerialName("fullName")
    val fullName: String,
    @SerialName("password")
    val password: String,
    @SerialName("phoneNum")
    val phoneNum: String,
    @SerialName("referredBy")
    val referredBy: String? = null,
    @SerialName("info")
    val info: ApiSignupInfo? = null
)
