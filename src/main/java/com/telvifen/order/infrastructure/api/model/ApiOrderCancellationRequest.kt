package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reason is sent under the "notes" key.
 */
@Serializable
data class ApiOrderCancellationRequest(
    @SerialName("notes")
    val reason: String,
    // Always written and expected in the payload, even though it has a default
    @Required
    val status: String = "telvifen_cancelled",
    val orders: List<ApiOrderCancellation>
) {
    companion object {
        /**
         * Wraps a single order; status keeps its default, so every request built here is marked
         * telvifen_cancelled.
         */
        fun create(
            reason: String,
            orderBusinessId: String,
            orderId: String
        ) = ApiOrderCancellationRequest(
            reason = reason,
            orders = listOf(
                ApiOrderCancellation(
                    orderBusinessId,
                    orderId
                )
            )
        )
    }
}
