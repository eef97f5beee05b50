package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 19
 * SuspensionReason string : "long_sla"
 * SuspensionReason order : 19
 **/

class LongSLA: SuspensionReason(englishText = "Asked for a delivery time not matching current SLA",
    arabicText = "العميل طلب توصيل لا يتناسب مع ال SLA",
    order = 19,
    reasonNumber = 19,
    reasonString = "long_sla",
    isActive = true)
