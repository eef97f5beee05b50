/*
 * Fallback for failed lookups; only its number and key vary, defaulting to -1 and
 * "unknown_reason".
 */
package com.telvifen.rejectionreasons.model

class AnyReason(
    reasonNumber: Int = -1,
    reasonString: String = "unknown_reason"
)
    : RejectionReason(
        "Unknown reason",
        "السبب غير معلوم",
        1000,
        reasonNumber,
        reasonString,
        true
    )
