/*
 * Reason for a customer who only clicked to learn the ad's price; numbers 13 and 22.
 */
package com.telvifen.rejectionreasons.model

class CustomerDidNotOrderClickedToViewPriceInAd : RejectionReason(
    "Customer did not order - Clicked to see price",
    "العميل لم يطلب - ضغط ليعرف سعر المنتج في الاعلان",
    13,
    22,
    "customer_did_not_order_clicked_to_view_price_in_ad",
    true
)
