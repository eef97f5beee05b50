/*
 * Reason for a customer who hung up after hearing details; both numbers 29.
 */
package com.telvifen.rejectionreasons.model

class HungupPostDetails: RejectionReason(
    "Heard the details and hung up",
    "سمع تفاصيل و قفل",
    29,
    29,
    "hungup_post_details",
    true
)
