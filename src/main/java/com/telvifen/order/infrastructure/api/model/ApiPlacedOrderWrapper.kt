/*
 * Serializable envelope that nests the placed order under the JSON key order.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPlacedOrderWrapper(
    @SerialName("order")
    val placedOrder: ApiPlacedOrder
)
