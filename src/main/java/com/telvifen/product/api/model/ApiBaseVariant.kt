/*
 * Serializable variant record whose id and businessId map to the wire keys _id and prodID.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding input without an attributes key yields an empty list.
 */
@Serializable
data class ApiBaseVariant(
    @SerialName("_id")
    val id: String,
    @SerialName("prodID")
    val businessId: String,
    val attributes: List<ApiVariantAttribute> = emptyList(),
)
