package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 1
 * SuspensionReason string : "price_difference"
 * SuspensionReason order : 3
 **/

class PriceDifference: SuspensionReason(englishText = "Price disagreement with customer",
    arabicText = "إختلاف سعر مع العميل",
    order = 3,
    reasonNumber = 1,
    reasonString = "price_difference",
    isActive = true)
