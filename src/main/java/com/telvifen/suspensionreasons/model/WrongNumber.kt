package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 8
 * SuspensionReason string : "wrong_number"
 * SuspensionReason order : 1
 **/

class WrongNumber: SuspensionReason(englishText = "Wrong number",
    arabicText = "الرقم خطأ",
    order = 1,
    reasonNumber = 8,
    reasonString = "wrong_number",
    isActive = true)
