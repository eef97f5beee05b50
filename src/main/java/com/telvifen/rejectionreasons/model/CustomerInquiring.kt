/*
 * Reason for a customer who was only inquiring; numbers 15 and 24.
 */
package com.telvifen.rejectionreasons.model

class CustomerInquiring: RejectionReason(
    "Customer is inquiring",
    "العميل طلب للاستفسار",
    15,
    24,
    "customer_inquiring",
    true
)
