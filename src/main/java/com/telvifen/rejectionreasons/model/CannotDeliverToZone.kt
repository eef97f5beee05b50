package com.telvifen.rejectionreasons.model

/**
 * Lookups by number 6 or key "cannot_deliver_to_zone" resolve to this reason.
 */
class CannotDeliverToZone: RejectionReason(
    "No Delivery in this area",
    "لايوجد توصيل لهذه المنطقة - Red Zone",
    9,
    6,
    "cannot_deliver_to_zone",
    true
)
