/*
 * Reason for a replacement in another color of the same product that is unavailable; numbers 2 and
 * 17.
 */
package com.telvifen.rejectionreasons.model

class DifferentColorNotFound: RejectionReason(
    "Customer needs replacement - Different Color same product - Option Unavailable",
    "العميل يريد استبدال - لون مختلف نفس المنتج - غير موجود",
    2,
    17,
    "different_color_not_found",
    true
)
