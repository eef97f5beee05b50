package com.telvifen.rejectionreasons.model

/**
 * RejectionReason number : 8
 * RejectionReason string : "received_from_different_place"
 * RejectionReason order : 8
 **/

class ReceivedFromDifferentPlace: RejectionReason(englishText = "Customer received from another store",
    arabicText = "العميل استلم من مكان آخر",
    order = 8,
    reasonNumber = 8,
    reasonString = "received_from_different_place",
    isActive = true)
