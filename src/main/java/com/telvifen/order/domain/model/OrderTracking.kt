/*
 * Records one status entry of an order with its date, plus nullable suspension and rejection
 * reasons.
 */
package com.telvifen.order.domain.model

import com.telvifen.rejectionreasons.model.RejectionReason
import com.telvifen.suspensionreasons.model.SuspensionReason

data class OrderTracking(
    val status: OrderStatus,
    val date: String,
    val businessId: String,
    val suspendedReason: SuspensionReason?,
    val rejectedReason: RejectionReason?
)
