/*
 * Serializable product-update body: every field is nullable and defaults to null, so a request can
 * carry any subset.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateProductRequest(
    val title: String? = null,
    val description: String? = null,
    val sellingPrice: Double? = null,
    val originalPrice: Double? = null,
)
