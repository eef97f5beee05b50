/*
 * kotlinx.serialization form of token data; both strings are required, with no defaults.
 */
package com.telvifen.authtoken.cache.model

import kotlinx.serialization.Serializable

@Serializable
data class SerializableTokenInfo(
    val token: String,
    val refreshToken: String,
)
