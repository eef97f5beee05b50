/*
 * Extension helpers send the activation progress screen's fixed view and close events through an
 * AppTracker.
 */
package com.telvifen.merchant.feature.activationprogress.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

internal fun AppTracker.trackScreenView() = trackEvent(Event.ACTIVATION_PROGRESS_SCREEN_VIEW)
internal fun AppTracker.trackCloseClick() = trackEvent(Event.ACTIVATION_PROGRESS_CLOSE_CLICK)
