package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 17
 * SuspensionReason string : "order_lead_quality"
 * SuspensionReason order : 17
 **/

class LowOrderLeadQuality: SuspensionReason(englishText = "Low order lead quality",
    arabicText = "معلومات خاطئة / ناقصة عن العميل",
    order = 17,
    reasonNumber = 17,
    reasonString = "order_lead_quality",
    isActive = false)
