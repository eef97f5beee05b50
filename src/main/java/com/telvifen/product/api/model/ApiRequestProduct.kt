package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

/**
 * Network model for the product request payload. Field names are
 * serialized as declared (camelCase).
 */
@Serializable
internal data class ApiRequestProduct(
    val category: String,
    val productDetails: String,
)
