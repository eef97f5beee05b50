package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 9
 * SuspensionReason string : "delaying_order"
 * SuspensionReason order : 5
 **/

class DelayingOrder: SuspensionReason(englishText = "Order is delayed during confirmation",
    arabicText = "تأجيل الأوردر مع قسم التاكيد",
    order = 5,
    reasonNumber = 9,
    reasonString = "delaying_order",
    isActive = true)
