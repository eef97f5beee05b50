/*
 * Carries order counts per status, totals with and without cancelled orders, and Float percentages
 * for six statuses, without computing any of them.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the wire format.
 */
@Serializable
data class ApiOrderSummary(
    val pending: Int,
    val confirmed: Int,
    val suspended: Int,
    val delivered: Int,
    val inProgress: Int,
    val total: Int,
    val totalExcludeCancelled: Int,
    val deliveryInProgress: Int,
    val deliveredWithRefunds: Int,
    val pendingPercentage: Float,
    val confirmedPercentage: Float,
    val suspendedPercentage: Float,
    val deliveredPercentage: Float,
    val inProgressPercentage: Float,
    val deliveredWithRefundsPercentage: Float,
)
