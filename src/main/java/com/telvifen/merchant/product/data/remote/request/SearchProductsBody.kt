/*
 * Serializable request body for a product search by text, category and locked status, with
 * optional paging.
 */
package com.telvifen.merchant.product.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryId and isLockedOnly are serialized under different JSON key names.
 */
@Serializable
data class SearchProductsBody(
    val query: String?,
    @SerialName("commercialCategoryId")
    val categoryId: String?,
    val sortBy: String,
    @SerialName("merchantLockedOnly")
    val isLockedOnly: Boolean,
    val page: Int?,
    val pageSize: Int?
)
