package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 15
 * SuspensionReason string : "customer_wants_to_pay_with_card"
 * SuspensionReason order : 13
 **/

class CustomerWantsToPayWithCard: SuspensionReason(englishText = "Customer wants to pay online",
    arabicText = "العميل يريد دفع شبكة",
    order = 13,
    reasonNumber = 15,
    reasonString = "customer_wants_to_pay_with_card",
    isActive = true)
