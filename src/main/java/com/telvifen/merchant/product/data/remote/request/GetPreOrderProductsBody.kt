/*
 * Serializable request body for fetching one sorted page of pre-order products.
 */
package com.telvifen.merchant.product.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class GetPreOrderProductsBody(
    val page: Int,
    val pageSize: Int,
    val sortBy: String
)
