package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 3
 * SuspensionReason string : "past_bad_experience"
 * SuspensionReason order : 10
 **/

class PastBadExperience: SuspensionReason(englishText = "Customer refused due to negative feedback",
    arabicText = "العميل رفض بسبب التجربة",
    order = 10,
    reasonNumber = 3,
    reasonString = "past_bad_experience",
    isActive = true)
