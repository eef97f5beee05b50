/*
 * Serializable request body that carries one refresh token, encoded under the serial name
 * refreshToken.
 */
package com.telvifen.experience.api.authentication.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RefreshTokenRequest(
    @SerialName("refreshToken")
    val refreshToken: String,
)
