/*
 * Holds a decoded variant group; the JSON key _id fills id.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing variants or attributeSets decode as empty lists, but primaryVariant is required.
 */
@Serializable
data class ApiBaseVariantGroup(
    @SerialName("_id") val id: String,
    val variants: List<ApiBaseVariant> = emptyList(),
    val primaryVariant: ApiBaseVariant,
    val attributeSets: List<ApiAttributeSet> = emptyList(),
)
