package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 14
 * SuspensionReason string : "customer_wants_installments"
 * SuspensionReason order : 12
 **/

class CustomerWantsInstallments: SuspensionReason(englishText = "Customer wants installments",
    arabicText = "العميل يريد التقسيط",
    order = 12,
    reasonNumber = 14,
    reasonString = "customer_wants_installments",
    isActive = true)
