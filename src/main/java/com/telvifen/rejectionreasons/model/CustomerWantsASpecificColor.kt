/*
 * Reason for a customer wanting a specific color when color is random; numbers 4 and 19.
 */
package com.telvifen.rejectionreasons.model

class CustomerWantsASpecificColor: RejectionReason(
    "Customer needs a specific color - Product color is random",
    "العميل يريد لون محدد - اللون عشوائي",
    4,
    19,
    "customer_wants_specific_color",
    true
)
