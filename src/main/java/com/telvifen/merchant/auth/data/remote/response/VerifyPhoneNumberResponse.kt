/*
 * Serializable phone-verification reply with a JWT and two verification states; no field has a
 * default, so decoding requires all three.
 */
package com.telvifen.merchant.auth.data.remote.response

import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneNumberResponse(
    val jwtToken: String,
    val verificationState: ApiVerificationState,
    val actualVerificationState: ApiActualVerificationState,
)
