/*
 * Serializable wrapper that carries one verification state as a plain string.
 */
package com.telvifen.merchant.auth.data.local.model

import kotlinx.serialization.Serializable

@Serializable
data class VerificationStateModel(
    val verificationState: String,
)
