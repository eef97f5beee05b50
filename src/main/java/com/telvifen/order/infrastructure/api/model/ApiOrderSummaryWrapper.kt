/*
 * Unwraps an order summary payload that arrives nested under the JSON key "data".
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderSummaryWrapper(
    @SerialName("data")
    val orderSummary: ApiOrderSummary
)
