/*
 * Reports orders-screen analytics through AppTracker, with each function mapping its arguments to
 * named event parameters.
 */
package com.telvifen.merchant.presentation.feature.orders.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackCustomerServiceClick() {
    trackEvent(Event.ORDERS_CUSTOMER_SERVICE_CLICK)
}

fun AppTracker.trackOrdersView(size: Int) {
    // The count is passed as an Int, not converted to a string.
    trackEvent(Event.ORDERS_TAB_LOAD, mapOf("orders_count" to size))
}

fun AppTracker.trackOrderClicked(orderCode: String, orderStatus: String) {
    trackEvent(
        Event.ORDERS_TAB_CLICK_VIEW_ORDER_DETAILS,
        mapOf("order_code" to orderCode, "order_status" to orderStatus)
    )
}
