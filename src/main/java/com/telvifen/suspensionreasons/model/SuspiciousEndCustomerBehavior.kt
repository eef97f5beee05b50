package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 16
 * SuspensionReason string : "suspicious_end_customer_behavior"
 * SuspensionReason order : 16
 **/

class SuspiciousEndCustomerBehavior: SuspensionReason(englishText = "Suspicious end customer behavior",
    arabicText = "سلوك مشبوه من قبل العميل النهائي",
    order = 16,
    reasonNumber = 16,
    reasonString = "suspicious_end_customer_behavior",
    isActive = false)
