package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 12
 * SuspensionReason string : "different_size_unavailable"
 * SuspensionReason order : 8
 **/

class DifferentSizeVariantUnavailable: SuspensionReason(englishText = "Customer needs replacement - Different Size same SKU - Option Unavailable",
    arabicText = "العميل يريد استبدال - مقاس مختلف نفس المنتج - غير متوفر",
    order = 8,
    reasonNumber = 12,
    reasonString = "different_size_unavailable",
    isActive = true)
