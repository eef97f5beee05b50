/*
 * Reason for an ad that does not match the product; both numbers are 30.
 */
package com.telvifen.rejectionreasons.model

class AdNotMatchingOrder: RejectionReason(
    "Advertisment doesn't match product",
    "  الحملة الاعلانية غير متاطبقة مع الطلب",
    30,
    30,
    "ad_not_matching_order",
    true
)
