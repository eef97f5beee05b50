/*
 * Holds the username in a form kotlinx.serialization can encode for settings storage.
 */
package com.telvifen.authentication.cache.model

import kotlinx.serialization.Serializable

@Serializable
data class SerializableCredential(
    val username: String
)
