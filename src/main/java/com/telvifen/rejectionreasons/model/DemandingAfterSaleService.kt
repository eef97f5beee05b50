/*
 * Reason for a customer seeking aftersales service; numbers 10 and 20, flag true.
 */
package com.telvifen.rejectionreasons.model

class DemandingAfterSaleService: RejectionReason(
    "Customer wants to reach aftersales",
    "العميل طلب للوصول لخدمة ما بعد البيع",
    10,
    20,
    "demanding_after_sale_service",
    true
)
