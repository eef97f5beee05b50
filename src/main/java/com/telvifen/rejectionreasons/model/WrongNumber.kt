package com.telvifen.rejectionreasons.model

/**
 * RejectionReason number : 15
 * RejectionReason string : "wrong_number"
 * RejectionReason order : 24
 **/

class WrongNumber: RejectionReason(englishText = "Wrong number",
    arabicText = "الرقم خطا",
    order = 24,
    reasonNumber = 15,
    reasonString = "wrong_number",
    isActive = false)
