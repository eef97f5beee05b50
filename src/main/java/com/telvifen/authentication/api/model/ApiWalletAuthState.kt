/*
 * Holds one string field, tagerIds, that kotlinx.serialization encodes and decodes.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiWalletAuthState(
    val tagerIds: String,
)
