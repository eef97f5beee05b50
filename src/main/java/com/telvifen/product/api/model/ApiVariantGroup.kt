/*
 * Deserialized variant group whose id is read from the JSON "_id" key, alongside its primary
 * variant and attribute sets.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiVariantGroup(
    @SerialName("_id") val id: String,
    val primaryVariant: ApiVariant,
    val attributeSets: List<ApiAttributeSet>,
)
