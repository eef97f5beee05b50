/*
 * Holds a decoded category; the JSON key _id fills id.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only icon may be absent from the JSON, in which case it decodes to null.
 */
@Serializable
data class ApiCategory(
    @SerialName("_id") val id: String,
    val name: String,
    val featured: Boolean,
    val text: String,
    val icon: String? = null,
    val sorting: Int,
)
