/*
 * Sends leads-tab analytics events through AppTracker: a plain tab click, and a details click
 * tagged with the lead id.
 */
package com.telvifen.merchant.presentation.feature.orders.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackLeadsTabClick() {
    trackEvent(Event.LEADS_TAB_CLICK)
}

fun AppTracker.trackShowLeadDetailsClick(leadId: String) {
    trackEvent(Event.SHOW_LEAD_DETAILS, mapOf("lead_id" to leadId))
}
