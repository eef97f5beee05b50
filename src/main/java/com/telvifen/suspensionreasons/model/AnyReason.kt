/*
 * Fallback for unmatched lookups that keeps the caller's number or string, defaulting the other to
 * -1 or "unknown_reason".
 */
package com.telvifen.suspensionreasons.model

class AnyReason (reasonNumber : Int = -1, reasonString: String = "unknown_reason") : SuspensionReason(
    reasonString = reasonString,
    reasonNumber = reasonNumber,
    arabicText = "السبب غير معلوم",
    englishText = "Unknown reason",
    order = 1000,
    isActive = true
)
