package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 20
 * SuspensionReason string : "language_issue"
 * SuspensionReason order : 20
 **/

class LanguageIssue: SuspensionReason(englishText = "Customer doesn't speak Arabic nor English",
    arabicText = "العميل لا يحكى العربية و لا الالنجليزية",
    order = 20,
    reasonNumber = 20,
    reasonString = "language_issue",
    isActive = true)
