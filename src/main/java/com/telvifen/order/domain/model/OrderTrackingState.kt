/*
 * Models an order's tracking entry as one of three cases that share a date. Suspended and Rejected
 * fix their status and carry an optional reason, while Other returns whatever status it was built
 * with.
 */
package com.telvifen.order.domain.model

import com.telvifen.rejectionreasons.model.RejectionReason
import com.telvifen.suspensionreasons.model.SuspensionReason

sealed class OrderTrackingState(val date: String) {

    /**
     * Each subclass computes this in a getter instead of storing it in the base.
     */
    abstract val status: OrderStatus

    class Other(updatedDate: String, private val orderStatus: OrderStatus) :
        OrderTrackingState(updatedDate) {
        override val status
            get() = orderStatus
    }

    class Suspended(suspendedDate: String, val reason: SuspensionReason?) :
        OrderTrackingState(suspendedDate) {
        override val status
            get() = OrderStatus.SUSPENDED
    }

    class Rejected(rejectedDate: String, val reason: RejectionReason?) :
        OrderTrackingState(rejectedDate) {
        override val status
            get() = OrderStatus.CUSTOMER_REJECTED
    }
}
