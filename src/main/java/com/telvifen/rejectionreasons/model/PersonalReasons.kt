/*
 * Reason for rejection on personal grounds; numbers 23 and 13, flag false.
 */
package com.telvifen.rejectionreasons.model

class PersonalReasons: RejectionReason(
    "Rejected for personal reasons",
    "رفض باسباب شخصيه",
    23,
    13,
    "personal_reasons",
    false
)
