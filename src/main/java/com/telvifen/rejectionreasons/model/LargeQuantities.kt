/*
 * Reason for orders in large quantities; numbers differ, 11 and 14.
 */
package com.telvifen.rejectionreasons.model

class LargeQuantities: RejectionReason(
    "Large quantities",
    "الكميات كبيرة",
    11,
    14,
    "large_quantities",
    true
)
