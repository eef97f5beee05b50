/*
 * Holds the decoded reply to a profile publish request, with the user's identifiers, features,
 * both verification states and a JWT.
 */
package com.telvifen.merchant.user.data.remote.response

import kotlinx.serialization.Serializable

/**
 * If email, username or features are absent, they decode to their defaults; the other fields are
 * required, so decoding fails without them.
 */
@Serializable
data class PublishProfileResponse(
    val userId: String,
    val telvifenId: String,
    val email: String = "",
    val username: String = "",
    val features: List<String> = emptyList(),
    val verificationState: ApiVerificationState,
    val actualVerificationState: ApiActualVerificationState,
    val jwtToken: String
)
