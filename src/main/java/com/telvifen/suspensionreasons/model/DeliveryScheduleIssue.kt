package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 5
 * SuspensionReason string : "delivery_schedule_issue"
 * SuspensionReason order : 15
 **/

class DeliveryScheduleIssue: SuspensionReason(englishText = "Delivery schedule issue",
    arabicText = "اختلاف في جداول التوصيل",
    order = 15,
    reasonNumber = 5,
    reasonString = "delivery_schedule_issue",
    isActive = false)
