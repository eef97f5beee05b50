/*
 * Adds tracking helpers to AppTracker for the phone number input screen. Each click or screen view
 * sends one fixed opt-in event, while an error is reported through the shared trackError with the
 * error state's toString text, so the reported name depends on how that state type prints itself.
 */
package com.telvifen.merchant.feature.phonenumberinput.tracking

import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

internal fun AppTracker.trackCloseClick() =
    trackEvent(Event.OPT_IN_PHONE_NUMBER_INPUT_CLOSE_CLICK)

internal fun AppTracker.trackCloseDialogNegativeClick() =
    trackEvent(Event.OPT_IN_PHONE_NUMBER_INPUT_CLOSE_NO_CLICK)

internal fun AppTracker.trackCloseDialogPositiveClick() =
    trackEvent(Event.OPT_IN_PHONE_NUMBER_INPUT_CLOSE_YES_CLICK)

internal fun AppTracker.trackContinueClick() =
    trackEvent(Event.OPT_IN_PHONE_NUMBER_INPUT_CONTINUE_CLICK)

internal fun AppTracker.trackError(error: PhoneNumberInputViewState.Error) =
    trackError(error.toString())

internal fun AppTracker.trackScreenView() =
    trackEvent(Event.OPT_IN_PHONE_NUMBER_INPUT_SCREEN_VIEW)
