/*
 * Reason for a product that sold out; both numbers are 32.
 */
package com.telvifen.rejectionreasons.model

class OutOfStock: RejectionReason(
    "Out of stock",
    "نفذت الكمية",
    32,
    32,
    "out_of_stock",
    true
)
