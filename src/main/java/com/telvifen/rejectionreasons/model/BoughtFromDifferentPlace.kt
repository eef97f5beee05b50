/*
 * Reason for a customer who bought elsewhere; its two numbers differ, 7 and 9.
 */
package com.telvifen.rejectionreasons.model

class BoughtFromDifferentPlace: RejectionReason(
    "Customer bought and received from another store",
   "العميل اشترى واستلم من مكان اخر",
    7,
    9,
    "bought_from_different_place",
    true
)
