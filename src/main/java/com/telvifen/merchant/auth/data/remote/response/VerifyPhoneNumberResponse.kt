package com.telvifen.merchant.auth.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Both state types must themselves be serializable, or this class won't compile.
 */
@Serializable
internal data class VerifyPhoneNumberResponse(
    val jwtToken: String,
    val verificationState: ApiVerificationState,
    val actualVerificationState: ApiActualVerificationState,
)
