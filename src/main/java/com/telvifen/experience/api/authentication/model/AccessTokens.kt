/*
 * Pairs an access token with its refresh token in one immutable value.
 */
package com.telvifen.experience.api.authentication.model

import com.telvifen.experience.core.Public

@Public
public data class AccessTokens(
    val accessToken: String,
    val refreshToken: String,
)
