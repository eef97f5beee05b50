package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 7
 * SuspensionReason string : "number_not_belonging_to_customer"
 * SuspensionReason order : 2
 **/

class NumberNotBelongingToCustomer: SuspensionReason(englishText = "Number does not belong to customer",
    arabicText = "الرقم لا يخص العميل",
    order = 2,
    reasonNumber = 7,
    reasonString = "number_not_belonging_to_customer",
    isActive = true)
