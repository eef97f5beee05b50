/*
 * Carries a signed-in user's identity, business, enabled features and a verification state that
 * may be null.
 */
package com.telvifen.authentication.model

import com.telvifen.merchant.auth.domain.entity.VerificationState

data class LoggedInUser(
    val id: String,
    val firstName: String,
    val lastName: String,
    val businessId: String,
    val username: String,
    val email: String,
    val features: List<String>,
    val verificationState: VerificationState?
)
