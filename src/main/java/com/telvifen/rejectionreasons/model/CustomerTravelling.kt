/*
 * Reason for a travelling customer; numbers 19 and 4, flag false.
 */
package com.telvifen.rejectionreasons.model

class CustomerTravelling: RejectionReason(
    "Customer is travelling",
    "العميل مسافر",
    19,
    4,
    "customer_travelling",
    false
)
