/*
 * Extension functions on AppTracker send onboarding guide events, attaching the step number to
 * back and next clicks.
 */
package com.telvifen.merchant.feature.onboardingguide.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView() {
    this.trackEvent(Event.ONBOARDING_GUIDE_SCREEN_VIEW)
}

fun AppTracker.trackBackClick(currentStep: Int) {
    // The step index is reported one-based, so a currentStep of 0 is sent as current_step 1; the
    // next-click event below does the same.
    this.trackEvent(Event.ONBOARDING_GUIDE_BACK_CLICK, mapOf("current_step" to currentStep + 1))
}

fun AppTracker.trackNextClick(currentStep: Int) {
    this.trackEvent(Event.ONBOARDING_GUIDE_NEXT_CLICK, mapOf("current_step" to currentStep + 1))
}
