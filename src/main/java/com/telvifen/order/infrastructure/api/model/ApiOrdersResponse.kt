/*
 * Serializable order list response; a missing orders key decodes as an empty list.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiOrdersResponse(
    val orders: List<ApiOrder> = emptyList(),
)
