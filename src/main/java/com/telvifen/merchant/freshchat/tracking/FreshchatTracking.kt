/*
 * Adds an AppTracker extension that records a received Freshchat message event.
 */
package com.telvifen.merchant.freshchat.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackMessageReceived() {
    trackEvent(Event.FRESHCHAT_MESSAGE_RECEIVED)
}
