/*
 * Serializable pair of order identifiers where orderId reads the JSON key _id and orderBusinessId
 * reads orderID.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderCancellation(
    @SerialName("orderID") val orderBusinessId: String,
    @SerialName("_id") val orderId: String,
)
