/*
 * Reason for an ad that shows no price; numbers 14 and 23.
 */
package com.telvifen.rejectionreasons.model

class NoPriceInAd: RejectionReason(
    "Price is not in the ad",
    "السعر غير موجود في الاعلان",
    14,
    23,
    "no_price_in_ad",
    true
)
