/*
 * Reports forgot-password analytics through AppTracker: screen views, taps to send a reset SMS or
 * email, and errors named after an Event.
 */
package com.telvifen.merchant.feature.forgotpassword.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

fun AppTracker.trackScreenView() {
    trackEvent(Event.FORGOT_PASSWORD_SCREEN_VIEW)
}

fun AppTracker.trackSendResetSmsClick() {
    trackEvent(Event.FORGOT_PASSWORD_SEND_RESET_SMS)
}

fun AppTracker.trackSendResetEmailClick() {
    trackEvent(Event.FORGOT_PASSWORD_SEND_RESET_EMAIL)
}

fun AppTracker.trackError(event: Event) {
    trackError(event.name.lowercase())
}

/**
 * Appends the data in parentheses to the lowercased event name, so an Event named A_B with data
 * "42" is recorded as "a_b(42)".
 */
fun AppTracker.trackNotFoundError(event: Event, data: String) {
    trackError("${event.name.lowercase()}($data)")
}
