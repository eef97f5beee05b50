/*
 * Holds the registration reply decoded by kotlinx.serialization: the new user's identifiers, a
 * token pair and two verification states.
 */
package com.telvifen.merchant.auth.data.remote.response

import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to an empty string may be missing from the payload, while every other field is
 * required and decoding fails without it.
 */
@Serializable
data class RegisterUserResponse(
    val userId: String,
    val telvifenId: String,
    val email: String = "",
    val username: String = "",
    val jwtToken: String,
    val refreshToken: String,
    val verificationState: ApiVerificationState,
    val actualVerificationState: ApiActualVerificationState,
    val fullName: String = "",
    val phoneNumber: String = "",
    val callingCode: String = ""
)
