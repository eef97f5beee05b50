/*
 * Sends questionnaire analytics events through AppTracker, each tagging the questionnaire name
 * under one shared argument key.
 */
package com.telvifen.merchant.questionnaire.presentation.tracking

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

private const val NAME = "questionnaire_name"

internal fun AppTracker.trackScreenView(name: Questionnaire.Name) {
    trackEvent(
        event = Event.QUESTIONNAIRE_SCREEN_VIEW,
        eventArgs = mapOf(NAME to name.toString())
    )
}

internal fun AppTracker.trackSendClick(name: Questionnaire.Name) {
    trackEvent(
        event = Event.QUESTIONNAIRE_SEND_CLICK,
        eventArgs = mapOf(NAME to name.toString())
    )
}

/**
 * The name may be null; Kotlin's toString on a null reference yields the text "null", so the event
 * still carries the key.
 */
internal fun AppTracker.trackCloseClick(name: Questionnaire.Name?) {
    trackEvent(
        event = Event.QUESTIONNAIRE_CLOSE_CLICK,
        eventArgs = mapOf(NAME to name.toString())
    )
}
