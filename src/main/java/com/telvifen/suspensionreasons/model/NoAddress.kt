package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 2
 * SuspensionReason string : "no_address"
 * SuspensionReason order : 4
 **/

class NoAddress: SuspensionReason(englishText = "Customer refused to give address",
    arabicText = "العميل رفض إعطاء عنوان",
    order = 4,
    reasonNumber = 2,
    reasonString = "no_address",
    isActive = true)
