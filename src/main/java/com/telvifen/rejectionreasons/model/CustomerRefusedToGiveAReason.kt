/*
 * Reason for a customer refusing to explain; its key "customer_refused_to_give_reason" has no "a".
 */
package com.telvifen.rejectionreasons.model

class CustomerRefusedToGiveAReason: RejectionReason(
    "Customer refused to give a reason",
    "العميل رفض يقول أسباب الإلغاء",
    21,
    11,
    "customer_refused_to_give_reason",
    false
)
