/*
 * Refusal-to-explain reason with both numbers 28, separate from CustomerRefusedToGiveAReason.
 */
package com.telvifen.rejectionreasons.model

class NoReasonSpecified: RejectionReason(
    "Refused giving a reasons",
    "رفض اعطاء سبب الالغاء",
    28,
    28,
    "no_reason_specified",
    true
)
