/*
 * Serializable model holding a single email, encoded by kotlinx.serialization as an "email" field.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiForgotPassword(
    val email: String
)
