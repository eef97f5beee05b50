/*
 * Reason for a customer denying any order; numbers 17 and 2, flag false.
 */
package com.telvifen.rejectionreasons.model

class CustomerDidNotOrderAnything: RejectionReason(
    "Customer didn't order anything",
    "العميل بيقول مطلبتش حاجه",
    17,
    2,
    "customer_did_not_order_anything",
    false
)
