/*
 * Maps a serialized "exp" field onto the Long expiryDateInSeconds property.
 */
package com.telvifen.authtoken.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JWT(@SerialName("exp") val expiryDateInSeconds: Long)
