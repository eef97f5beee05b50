/*
 * Reason for a customer who distrusts the seller; both numbers are 27.
 */
package com.telvifen.rejectionreasons.model

class CredibilityIssue: RejectionReason(
    "Doesn’t trust the seller",
    "لا يثق فى المكان بسبب عدم  المصداقية",
    27,
    27,
    "credibility_issue",
    true
)
