/*
 * Serializable model with one required accessToken string; decoding fails if that key is absent.
 */
package com.telvifen.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiRefreshedAccessToken(
    val accessToken: String
)
