/*
 * Reason for a customer wanting to add products; numbers 20 and 5.
 */
package com.telvifen.rejectionreasons.model

class CustomerWantsToAddProducts: RejectionReason(
    "Customer wants to add products",
    "العميل يريد إضافة منتجات",
    20,
    5,
    "customer_wants_to_add_products",
    false
)
