package com.telvifen.authtoken.model

/**
 * The access token sent as bearer and the refresh token that renews it.
 */
data class TokenInfo(
    val token: String,
    val refreshToken: String,
)
