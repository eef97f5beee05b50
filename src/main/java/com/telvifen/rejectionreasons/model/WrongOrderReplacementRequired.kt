package com.telvifen.rejectionreasons.model

/**
 * RejectionReason number : 7
 * RejectionReason string : "wrong_order_replacement_required"
 * RejectionReason order : 16
 **/

class WrongOrderReplacementRequired: RejectionReason(englishText = "Wrong order - Customer wants to replace the product",
    arabicText = "اوردر خطأ، العميل يريد إستبدال المنتج",
    order = 16,
    reasonNumber = 7,
    reasonString = "wrong_order_replacement_required",
    isActive = false)
