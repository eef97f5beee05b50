/*
 * Holds the uploaded image's URL, read from the JSON field imageUrl.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AddProductMediaResponse(
    @SerialName("imageUrl")
    val mediaUrl: String,
)
