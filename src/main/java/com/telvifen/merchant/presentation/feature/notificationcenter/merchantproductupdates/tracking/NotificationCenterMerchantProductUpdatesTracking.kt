/*
 * Tracking extensions on AppTracker for the merchant product update card, one for a click and one
 * for a screen view, each sending the sku and type under the keys sku and type.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.tracking

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

internal fun AppTracker.trackCardClick(
    sku: String,
    type: InboxMessage.Content.Type,
) {
    trackEvent(
        Event.NOTIFICATION_CENTER_MERCHANT_PRODUCT_UPDATES_CARD_CLICK,
        mapOf(
            "sku" to sku,
            "type" to type.toString(),
        )
    )
}

internal fun AppTracker.trackScreenView(
    sku: String,
    type: InboxMessage.Content.Type,
) {
    // Type is sent through toString, so however that type prints is the value that gets tracked.
    trackEvent(
        Event.NOTIFICATION_CENTER_MERCHANT_PRODUCT_UPDATES_VIEW,
        mapOf(
            "sku" to sku,
            "type" to type.toString(),
        )
    )
}
