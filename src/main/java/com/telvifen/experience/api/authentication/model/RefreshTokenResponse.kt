/*
 * Serializable response that holds only a new access token, decoded from the field named
 * accessToken.
 */
package com.telvifen.experience.api.authentication.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RefreshTokenResponse(
    @SerialName("accessToken")
    val accessToken: String,
)
