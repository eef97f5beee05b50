/*
 * Serializable filter for order queries: optional status, order id, date range and country, plus
 * three boolean flags.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ApiFilter(
    @Required val status: ApiOrderStatus? = null,
    @Required val orderId: String? = null,
    @Required val fromDate: String? = null,
    @Required val toDate: String? = null,
    @Required val hasIssue: Boolean = false,
    @Required val showAllOrders: Boolean = true,
    @Required val isOrderVerified: Boolean = false,
    @Required val country: String? = null,
)
