/*
 * Serializable model with one required refreshToken string; decoding fails if that key is missing.
 */
package com.telvifen.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiRefreshAccessTokenRequest(
    val refreshToken: String
)
