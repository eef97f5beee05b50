/*
 * Serializable placed order whose id maps to the JSON key orderID.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPlacedOrder(
    @SerialName("orderID")
    val orderId: String
)
