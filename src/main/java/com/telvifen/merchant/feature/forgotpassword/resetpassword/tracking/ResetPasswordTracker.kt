/*
 * Reports reset-password analytics through AppTracker: the screen view, the confirm tap, and
 * view-state errors.
 */
package com.telvifen.merchant.feature.forgotpassword.resetpassword.tracking

import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

fun AppTracker.trackScreenView() {
    trackEvent(Event.RESET_PASSWORD_SCREEN_VIEW)
}

fun AppTracker.trackConfirmClick() {
    trackEvent(Event.RESET_PASSWORD_CONFIRM_CLICK)
}

/**
 * The error is sent as its toString() text, so that text is what gets recorded.
 */
fun AppTracker.trackError(error: ResetPasswordViewState.Error) {
    trackError(error.toString())
}
