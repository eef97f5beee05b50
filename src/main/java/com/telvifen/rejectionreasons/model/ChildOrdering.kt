/*
 * Reason for a child placing the order; key lookups must match its capital O exactly.
 */
package com.telvifen.rejectionreasons.model

class ChildOrdering: RejectionReason(
    "Child Ordering",
    "طفل صغير ولايمكن التاكيد ",
    26,
    26,
    "child_Ordering",
    true
)
