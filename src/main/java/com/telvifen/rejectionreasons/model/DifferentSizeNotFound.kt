/*
 * Reason for a replacement in another size of the same product that is unavailable; numbers 3 and
 * 18.
 */
package com.telvifen.rejectionreasons.model

class DifferentSizeNotFound: RejectionReason(
    "Customer needs replacement - Different Size same product - Option Unavailable",
    "العميل يريد استبدال - مقاس مختلف نفس المنتج - غير موجود",
    3,
    18,
    "different_size_not_found",
    true
)
