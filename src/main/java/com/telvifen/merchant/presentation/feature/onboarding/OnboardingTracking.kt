/*
 * Maps onboarding actions onto AppTracker events; trackNextClick sends its number under the
 * current_page key, which the presenter fills with the index being moved to.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView() {
    trackEvent(event = Event.LEGACY_ONBOARDING_SCREEN_VIEW)
}

fun AppTracker.trackSkipClick() {
    trackEvent(event = Event.LEGACY_ONBOARDING_SKIP_CLICK)
}

fun AppTracker.trackNextClick(pageNumber: Int) {
    trackEvent(
        event = Event.LEGACY_ONBOARDING_NEXT_CLICK,
        eventArgs = mapOf("current_page" to pageNumber),
    )
}
