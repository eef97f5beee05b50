/*
 * Tracking helpers for the signup screen: two send fixed signup events, and one reports a
 * view-state error as text.
 */
package com.telvifen.merchant.feature.signup.tracking

import com.telvifen.merchant.feature.signup.SignupViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

internal fun AppTracker.trackContinueClick() {
    trackEvent(Event.SIGN_UP_CONTINUE_CLICK)
}

internal fun AppTracker.trackError(error: SignupViewState.Error) {
    // Resolves to the imported String overload, not to this function. The tracked text is whatever
    // toString returns for that error.
    trackError(error.toString())
}

internal fun AppTracker.trackScreenView() {
    trackEvent(Event.SIGN_UP_SCREEN_VIEW)
}
