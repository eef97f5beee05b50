/*
 * Extension helpers on AppTracker that each send one withdrawal Event through trackEvent. Each
 * call builds its argument map itself, and the map is empty when the helper takes no parameters.
 * The keys used across these helpers are "error", "withdrawal_method", "attempt", "amount" and
 * "withdrawal_details". The helpers hold no state, so they can be called in any order.
 */
package com.telvifen.merchant.withdrawals.feature.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackDismissError() {
    trackEvent(
        event = Event.WITHDRAWAL_ERROR_DISMISSED,
        eventArgs = mapOf()
    )
}

fun AppTracker.trackDismissSuccess() {
    trackEvent(
        event = Event.WITHDRAWAL_SUCCESS_DISMISSED,
        eventArgs = mapOf()
    )
}

fun AppTracker.trackGoBack() {
    trackEvent(
        event = Event.WITHDRAWAL_GO_BACK,
        eventArgs = mapOf()
    )
}

/**
 * This sends the same event as trackWithdrawalSendOtp. In the tracked data, only the absence of
 * the "attempt" argument tells the two apart.
 */
fun AppTracker.trackNoAccessToPhone() {
    trackEvent(
        event = Event.WITHDRAWAL_SEND_OTP_CODE_CLICKED,
        eventArgs = mapOf()
    )
}

fun AppTracker.trackScreenView() {
    trackEvent(
        event = Event.WITHDRAWAL_SCREEN_VIEW,
        eventArgs = mapOf()
    )
}

fun AppTracker.trackWithdrawalErrored(error: String) {
    trackEvent(
        event = Event.WITHDRAWAL_ERRORED,
        eventArgs = mapOf(
            "error" to error
        )
    )
}

fun AppTracker.trackWithdrawalMethodChanged(withdrawalMethod: String) {
    trackEvent(
        event = Event.WITHDRAWAL_METHOD_CHANGED,
        eventArgs = mapOf(
            "withdrawal_method" to withdrawalMethod
        )
    )
}

/**
 * The attempt count goes into the map as an Int, while every other helper's arguments are Strings.
 */
fun AppTracker.trackWithdrawalSendOtp(attempt: Int) {
    trackEvent(
        event = Event.WITHDRAWAL_SEND_OTP_CODE_CLICKED,
        eventArgs = mapOf(
            "attempt" to attempt
        )
    )
}

/**
 * Both values are recorded exactly as given, so the amount stays in whatever string format the
 * caller passes.
 */
fun AppTracker.trackWithdrawalSubmitted(amount: String, withdrawalMethod: String) {
    trackEvent(
        event = Event.WITHDRAWAL_SUBMITTED,
        eventArgs = mapOf(
            "amount" to amount,
            "withdrawal_method" to withdrawalMethod
        )
    )
}

fun AppTracker.trackWithdrawalSucceeded(withdrawalDetails: String) {
    trackEvent(
        event = Event.WITHDRAWAL_SUCCEEDED,
        eventArgs = mapOf(
            "withdrawal_details" to withdrawalDetails
        )
    )
}
