/*
 * Reason for a customer unable to afford the order; both numbers 25.
 */
package com.telvifen.rejectionreasons.model

class NoFunds: RejectionReason(
    "Customer can't afford the order",
    "العميل لا يمتلك ثمن الأوردر",
    25,
    25,
    "no_funds",
    true
)
