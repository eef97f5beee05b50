/*
 * Per-status counts and percentages plus a total, defaulting to an empty map and zero.
 */
package com.telvifen.order.domain.model

data class OrderSummary(
    val ordersWithStatus: Map<OrdersSummaryStatus, OrderStatusDetails> = mapOf(),
    val total: Int = 0
)
