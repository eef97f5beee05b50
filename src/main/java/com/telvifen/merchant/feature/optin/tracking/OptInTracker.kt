/*
 * Shortcuts that send the opt-in screen's view, dismiss and start events through the app tracker.
 */
package com.telvifen.merchant.feature.optin.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

internal fun AppTracker.trackScreenView() = trackEvent(Event.OPT_IN_SCREEN_VIEW)

internal fun AppTracker.trackDismissClick() = trackEvent(Event.OPT_IN_DISMISS_CLICK)

internal fun AppTracker.trackStartClick() = trackEvent(Event.OPT_IN_START_CLICK)
