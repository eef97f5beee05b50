/*
 * Adds AppTracker extensions that report order-details clicks as events, attaching the lead id
 * under "lead_id" where one is given.
 */
package com.telvifen.merchant.presentation.feature.orderdetails.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

/**
 * Uses the same "lead_id" key as the show event below.
 */
fun AppTracker.trackCloseLeadDetailsClick(leadId: String) {
    trackEvent(Event.CLOSE_LEAD_DETAILS, mapOf("lead_id" to leadId))
}

fun AppTracker.trackSendMessageClick() {
    trackEvent(Event.ORDER_DETAILS_SEND_MESSAGE_CLICK)
}

fun AppTracker.trackShowLeadDetailsClick(leadId: String) {
    trackEvent(Event.SHOW_LEAD_DETAILS, mapOf("lead_id" to leadId))
}
