/*
 * Decodes a JSON body shaped as data.products into a list of ApiFeaturedProduct values; neither
 * key has a default, so a missing one fails decoding.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiFeaturedProductsResponse(
    @SerialName("data") val data: ApiProducts
) {
    @Serializable
    data class ApiProducts(@SerialName("products") val products: List<ApiFeaturedProduct>)
}
