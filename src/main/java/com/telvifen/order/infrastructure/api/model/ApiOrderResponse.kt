/*
 * Decodes a response whose top-level data key holds the order, read into the order property.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderResponse(
    @SerialName("data")
    val order: ApiOrder
)
