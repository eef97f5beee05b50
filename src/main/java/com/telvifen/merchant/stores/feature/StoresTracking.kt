/*
 * Extension helpers send stores-screen analytics through AppTracker. The guide toggle also
 * attaches its expanded flag under the "guideExpanded" key.
 */
package com.telvifen.merchant.stores.feature

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

internal fun AppTracker.trackScreenView() {
    trackEvent(Event.STORES_SCREEN_VIEW)
}

internal fun AppTracker.trackToggleGuideStateAsExpanded(guideExpanded: Boolean) {
    trackEvent(
        Event.STORES_TOGGLE_GUIDE_STATE_AS_EXPANDED,
        mapOf("guideExpanded" to guideExpanded)
    )
}
