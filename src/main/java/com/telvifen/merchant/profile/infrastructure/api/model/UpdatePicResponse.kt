/*
 * Wraps the picture upload response, reading the image URI from the "msg" field.
 */
package com.telvifen.merchant.profile.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePicResponse(
    @SerialName("msg")
    val imageUri: String
)
