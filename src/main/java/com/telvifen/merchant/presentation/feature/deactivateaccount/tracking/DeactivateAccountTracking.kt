/*
 * Reports user actions and outcomes on the account deactivation screen through the app tracker.
 * Each function sends exactly one fixed event constant with no extra properties, so callers only
 * choose which function matches the action.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

internal fun AppTracker.trackDeleteButtonClicked() {
    // The empty map means no event properties; every function here follows this same pattern.
    trackEvent(Event.DELETE_BUTTON_CLICKED, emptyMap())
}

internal fun AppTracker.trackDeleteCancelClicked() {
    trackEvent(Event.DELETE_CANCEL_CLICKED, emptyMap())
}

internal fun AppTracker.trackGoBack() {
    trackEvent(Event.DEACTIVATE_ACCOUNT_GO_BACK, emptyMap())
}

internal fun AppTracker.trackScreenView() {
    trackEvent(Event.DEACTIVATE_ACCOUNT_SCREEN_VIEW, emptyMap())
}

internal fun AppTracker.trackDeactivationSucceeded() {
    trackEvent(Event.DEACTIVATE_ACCOUNT_SUCCEEDED, emptyMap())
}

internal fun AppTracker.trackDismissError() {
    trackEvent(Event.DEACTIVATE_ACCOUNT_ERROR_DISMISSED, emptyMap())
}

internal fun AppTracker.trackDismissSuccess() {
    trackEvent(Event.DEACTIVATE_ACCOUNT_SUCCESS_DISMISSED, emptyMap())
}

internal fun AppTracker.trackDeleteTabClicked() {
    trackEvent(Event.DELETE_TAB_CLICKED, emptyMap())
}

internal fun AppTracker.trackDeleteGoToWalletClicked() {
    trackEvent(Event.DELETE_GO_TO_WALLET_CLICKED, emptyMap())
}
