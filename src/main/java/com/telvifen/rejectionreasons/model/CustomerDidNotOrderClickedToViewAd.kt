/*
 * Reason for a customer who only clicked to see the ad; numbers 12 and 21.
 */
package com.telvifen.rejectionreasons.model

class CustomerDidNotOrderClickedToViewAd: RejectionReason(
    "Customer did not order - Clicked to see the ad",
    "العميل لم يطلب - ضغط ليرى الاعلان",
    12,
    21,
    "customer_did_not_order_clicked_to_view_ad",
    true
)
