/*
 * Deserializes a JSON object whose "shipping" field is read into shippingCost.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCalculateOrderCost(
    @SerialName("shipping")
    val shippingCost: ApiShippingCost
)
