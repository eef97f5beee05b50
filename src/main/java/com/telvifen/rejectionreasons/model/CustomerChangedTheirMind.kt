/*
 * Reason for a customer changing their mind; numbers differ, 5 and 10.
 */
package com.telvifen.rejectionreasons.model

class CustomerChangedTheirMind: RejectionReason(
    "Customer changed his mind",
    "العميل غير رأيه",
    5,
    10,
    "customer_changed_their_mind",
    true
)
