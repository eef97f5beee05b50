/*
 * Login result decoded by kotlinx.serialization, carrying user identity, verification states,
 * feature list and the JWT and refresh tokens.
 */
package com.telvifen.merchant.auth.data.remote.response

import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input, but missing required ones make decoding fail;
 * callingCode accepts explicit null and becomes an empty string when absent.
 */
@Serializable
data class LoginResponse(
    val userId: String,
    val telvifenId: String,
    val email: String = "",
    val username: String = "",
    val features: List<String> =
        emptyList(),
    val verificationState: ApiVerificationState,
    val actualVerificationState: ApiActualVerificationState,
    val jwtToken: String,
    val refreshToken: String,
    val phoneNumber: String = "",
    val callingCode: String? = ""
)
