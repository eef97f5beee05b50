/*
 * Tracking calls for the phone number verification flow, added as extensions on AppTracker. Most
 * functions build their event name by joining the verification type's tracking prefix to a base
 * OTP event through the private Event.of, then pass it to trackEvent. The close-dialog events are
 * sent unchanged, and errors go to the shared trackError as text.
 */
package com.telvifen.merchant.feature.phonenumberverification.tracking

import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationType
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

/**
 * Event.of uppercases the joined name and looks it up with Event.valueOf. For example, a prefix
 * "signup_" gives SIGNUP_OTP_SUBMIT_CLICK. Each type therefore needs a matching Event constant, or
 * valueOf throws IllegalArgumentException.
 */
fun AppTracker.trackSubmitClick(type: PhoneNumberVerificationType) = trackEvent(event = Event.OTP_SUBMIT_CLICK.of(type))

fun AppTracker.trackCloseClick(type: PhoneNumberVerificationType) = trackEvent(event = Event.OTP_CLOSE_CLICK.of(type))

fun AppTracker.trackSubmitPhoneNumber(type: PhoneNumberVerificationType) = trackEvent(event = Event.OTP_PHONE_NUMBER_SUBMIT.of(type))

fun AppTracker.trackPhoneNumberEditClick(type: PhoneNumberVerificationType) = trackEvent(event = Event.OTP_PHONE_NUMBER_EDIT_CLICK.of(type))

fun AppTracker.trackResendClick(type: PhoneNumberVerificationType) = trackEvent(event = Event.OTP_RESEND_CLICK.of(type))

/**
 * Sends the error's toString() text, so the tracked string depends on how each Error case renders
 * itself.
 */
fun AppTracker.trackError(error: PhoneNumberVerificationViewState.Error) = trackError(error.toString())

fun AppTracker.trackScreenView(type: PhoneNumberVerificationType) = trackEvent(event = Event.OTP_SCREEN_VIEW.of(type))

/**
 * Sent as a fixed event with no type prefix, so it is the same whichever verification type is
 * shown.
 */
fun AppTracker.trackCloseDialogPositiveClick() = trackEvent(event = Event.OPT_IN_OTP_CLOSE_YES_CLICK)

/**
 * The negative-button counterpart of the event above, also unprefixed.
 */
fun AppTracker.trackCloseDialogNegativeClick() = trackEvent(event = Event.OPT_IN_OTP_CLOSE_NO_CLICK)

// Resolves the variant of this event prefixed with the verification type's tracking prefix
private fun Event.of(type: PhoneNumberVerificationType) = "${type.trackingPrefix}$this".uppercase().let(Event::valueOf)
