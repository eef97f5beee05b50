/*
 * Reports landing-screen events by passing fixed Event constants to AppTracker.trackEvent.
 */
package com.telvifen.merchant.feature.landing.tracking

import com.telvifen.merchant.feature.landing.LandingViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackHelpdeskChatButtonClick() {
    trackEvent(
        event = Event.LANDING_HELPDESK_CHAT_BUTTON_CLICK,
    )
}

fun AppTracker.trackNavigationItemClick(item: LandingViewState.BottomBar.Item) {
    // Sends the item's toString output under the key "item", so renaming or changing that output
    // changes the logged value.
    trackEvent(
        event = Event.LANDING_NAVIGATION_ITEM_CLICK,
        eventArgs = mapOf("item" to "$item")
    )
}

fun AppTracker.trackScreenView() {
    trackEvent(
        event = Event.LANDING_SCREEN_VIEW,
    )
}
