/*
 * Each extension logs one fixed incentive program event through AppTracker, covering the screen
 * view, two tab clicks and two details clicks, with no state or parameters.
 */
package com.telvifen.merchant.feature.incentiveprogram3.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView() {
    trackEvent(Event.INCENTIVE_PROGRAM_SCREEN_VIEW)
}

fun AppTracker.trackChallengeLevelsTabClick() {
    trackEvent(Event.INCENTIVE_PROGRAM_CHALLENGE_LEVELS_TAB_CLICK)
}

fun AppTracker.trackProfitsDetailsTabClick() {
    trackEvent(Event.INCENTIVE_PROGRAM_PROFITS_DETAILS_TAB_CLICK)
}

/**
 * Bonus details report the multiplier details event.
 */
fun AppTracker.trackBonusDetailsClick() {
    trackEvent(Event.INCENTIVE_PROGRAM_MULTIPLIER_DETAILS_CLICK)
}

fun AppTracker.trackLevelsDetailsClick() {
    trackEvent(Event.INCENTIVE_PROGRAM_LEVELS_DETAILS_CLICK)
}
