/*
 * Names the tags TrackingDI reads to fill its tracker set, built on first access.
 */
package com.telvifen.merchant.tracking

object TrackingTagProvider {
    val tags : List<String> by lazy {
        listOf(
            "FirebaseTracker",
            "MixpanelTracker",
            "SmartlookTracker",
        )
    }
}
