/*
 * Extension functions on AppTracker that each send one dynamic-incentive analytics event, covering
 * screen views, clicks on achievements and the current incentive, and accepting or rejecting an
 * offer, plus failure events. Only the screen view carries a parameter.
 */
package com.telvifen.merchant.dynamicincentive.tracking

import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView(challenge: Challenge) {
    // The challenge is sent as its toString text under the "challenge" key, so the logged value
    // follows whatever string form Challenge produces.
    trackEvent(Event.DYNAMIC_INCENTIVE_SCREEN_VIEW,
        mapOf("challenge" to challenge.toString()
        )
    )
}

fun AppTracker.trackScreenViewFailure() {
    trackEvent(Event.DYNAMIC_INCENTIVE_SCREEN_VIEW_FAILURE)
}

fun AppTracker.trackAchievementsClick() {
    trackEvent(Event.DYNAMIC_INCENTIVE_ACHIEVEMENTS_CLICK)
}

fun AppTracker.trackCurrentIncentiveClick() {
    trackEvent(Event.DYNAMIC_INCENTIVE_CURRENT_INCENTIVE_CLICK)
}

fun AppTracker.trackAcceptOfferClick() {
    trackEvent(Event.DYNAMIC_INCENTIVE_ACCEPT_OFFER_CLICK)
}

fun AppTracker.trackAcceptOfferClickFailure() {
    trackEvent(Event.DYNAMIC_INCENTIVE_ACCEPT_OFFER_CLICK_FAILURE)
}

fun AppTracker.trackRejectOfferClick() {
    trackEvent(Event.DYNAMIC_INCENTIVE_REJECT_OFFER_CLICK)
}

fun AppTracker.trackRejectOfferClickFailure() {
    trackEvent(Event.DYNAMIC_INCENTIVE_REJECT_OFFER_CLICK_FAILURE)
}
