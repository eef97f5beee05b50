/*
 * Reason for a duplicated order; numbers 6 and 1, flag true.
 */
package com.telvifen.rejectionreasons.model

class DuplicateOrder: RejectionReason(
    "Duplicated order",
    "اوردر مكرر",
    6,
    1,
    "duplicate_order",
    true
)
