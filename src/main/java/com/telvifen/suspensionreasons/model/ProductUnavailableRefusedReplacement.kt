package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 10
 * SuspensionReason string : "product_unavailable"
 * SuspensionReason order : 6
 **/

class ProductUnavailableRefusedReplacement: SuspensionReason(englishText = "Product is not available - Customer rejected the alternative",
    arabicText = "المنتج غير متوفر - العميل رفض بديل",
    order = 6,
    reasonNumber = 10,
    reasonString = "product_unavailable",
    isActive = true)
