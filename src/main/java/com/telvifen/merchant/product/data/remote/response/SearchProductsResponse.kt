/*
 * Decodes a product search reply with kotlinx.serialization into a list of products, each with its
 * primary variant and attribute sets, plus an integer count.
 */
package com.telvifen.merchant.product.data.remote.response

import com.telvifen.product.api.model.ApiAttributeSet
import com.telvifen.product.api.model.ApiVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchProductsResponse(
    val results: List<Product>,
    val count: Int,
) {

    @Serializable
    data class Product(
        @SerialName("_id") val id: String,
        val primaryVariant: ApiVariant,
        val attributeSets: List<ApiAttributeSet>,
    )
}
