/*
 * Reason for a customer wanting another product; numbers 18 and 3, flag false.
 */
package com.telvifen.rejectionreasons.model

class CustomerWantsDifferentProduct: RejectionReason(
    "Customer wants a different product",
    "العميل يريد منتج مختلف",
    18,
    3,
    "customer_wants_different_product",
    false
)
