package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper response model for API responses containing order data.
 */
@Serializable
data class ApiResponse(
    @SerialName("data")
    @Serializable(with = ApiOrdersSerializer::class)
    val apiOrders: List<ApiOrder> // The main JSON property is "data"
)
