/*
 * Lists the search sort keys; each constant is serialized as its SerialName string, not as its
 * Kotlin name.
 */
package com.telvifen.merchant.search.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class ApiSearchSorting {
    @SerialName("introducedAt")
    INTRODUCED_AT,

    @SerialName("productPrice")
    PRODUCT_PRICE,

    @SerialName("productProfit")
    PRODUCT_PROFIT,

    @SerialName("closestMatch")
    CLOSEST_MATCH,
}
