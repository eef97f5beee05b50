package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 11
 * SuspensionReason string : "different_color_unavailable"
 * SuspensionReason order : 7
 **/

class DifferentColorVariantUnavailable: SuspensionReason(englishText = "Customer needs replacement - Different color same product - Option Unavailable",
    arabicText = "العميل يريد استبدال - لون مختلف نفس المنتج - غير متوفر",
    order = 7,
    reasonNumber = 11,
    reasonString = "different_color_unavailable",
    isActive = true)
