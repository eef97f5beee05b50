package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 13
 * SuspensionReason string : "wants_to_open_package"
 * SuspensionReason order : 9
 **/

class CustomerWantsToOpenPackage: SuspensionReason(englishText = "Customer wants to open package before paying",
    arabicText = "العميل يريد فتح المنتج مع المندوب قبل الدفع",
    order = 9,
    reasonNumber = 13,
    reasonString = "wants_to_open_package",
    isActive = true)
