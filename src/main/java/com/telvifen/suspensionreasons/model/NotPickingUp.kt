package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 6
 * SuspensionReason string : "not_picking_up"
 * SuspensionReason order : 11
 **/

class NotPickingUp: SuspensionReason(englishText = "No answer, all trials are consumed",
    arabicText = "لا يرد و تم إنهاء محاولات الأتصال",
    order = 11,
    reasonNumber = 6,
    reasonString = "not_picking_up",
    isActive = true)
