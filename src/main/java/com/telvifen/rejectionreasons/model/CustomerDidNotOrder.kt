/*
 * Reason for a customer who never ordered; both numbers are 31.
 */
package com.telvifen.rejectionreasons.model

class CustomerDidNotOrder: RejectionReason(
    "Customer never ordered",
    "العميل لم يطلب",
    31,
    31,
    "customer_did_not_order",
    true
)
