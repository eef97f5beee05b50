package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 4
 * SuspensionReason string : "wants_discount"
 * SuspensionReason order : 14
 **/

class WantsDiscount: SuspensionReason(englishText = "Customer wants discount",
    arabicText = "العميل يريد خصم على المنتج",
    order = 14,
    reasonNumber = 4,
    reasonString = "wants_discount",
    isActive = false)
