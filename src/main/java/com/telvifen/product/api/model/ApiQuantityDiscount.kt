/*
 * Holds a quantity discount whose JSON keys discountedPrice and merchantProfit bind to price and
 * profit.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiQuantityDiscount(
    @SerialName("discountedPrice")
    val price: Double,

    @SerialName("merchantProfit")
    val profit: Double,
)
