/*
 * Reports profile-edit screen actions and errors to the app tracker. Close, continue and
 * screen-view events are resolved per presenter type through Event.of, so the same action is
 * tracked as a different event in each flow. Close-dialog answers are sent as fixed events, and
 * errors are sent as their string form.
 */
package com.telvifen.merchant.feature.profileedit.tracking

import com.telvifen.merchant.feature.profileedit.ProfileEditPresenterType
import com.telvifen.merchant.feature.profileedit.ProfileEditViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError
import java.util.Locale

/**
 * Event.valueOf throws IllegalArgumentException when the prefixed name has no matching event.
 * Uppercasing with Locale.ROOT keeps the lookup independent of the device language.
 */
internal fun AppTracker.trackCloseClick(type: ProfileEditPresenterType) =
    trackEvent(Event.COMPLETE_PROFILE_CLOSE_CLICK.of(type))

fun AppTracker.trackCloseDialogPositiveClick() =
    trackEvent(Event.OPT_IN_COMPLETE_PROFILE_CLOSE_YES_CLICK)

fun AppTracker.trackCloseDialogNegativeClick() =
    trackEvent(Event.OPT_IN_COMPLETE_PROFILE_CLOSE_NO_CLICK)

internal fun AppTracker.trackContinueClick(type: ProfileEditPresenterType) =
    trackEvent(Event.COMPLETE_PROFILE_CONTINUE_CLICK.of(type))

internal fun AppTracker.trackScreenView(type: ProfileEditPresenterType) =
    trackEvent(Event.COMPLETE_PROFILE_SCREEN_VIEW.of(type))

fun AppTracker.trackError(error: ProfileEditViewState.Error) =
    trackError(error.toString())

// Looks up the event variant named by the presenter type's tracking prefix followed by this event's name.
private fun Event.of(type: ProfileEditPresenterType): Event = Event.valueOf(
    "${type.trackingPrefix}$this".uppercase(Locale.ROOT)
)
