/*
 * Wraps a list of variants; a missing "data" key deserializes as an empty list.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiVariantResponse(
    val data: List<ApiVariant> = emptyList(),
)
