/*
 * Reports the platform product updates screen's card clicks, favourite clicks and screen views to
 * the app tracker, each as its own event with the sku as an argument. Card clicks and screen views
 * also send the content type's string form.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.tracking

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackCardClick(
    sku: String,
    type: InboxMessage.Content.Type,
) = trackEvent(
    event = Event.NOTIFICATION_CENTER_PLATFORM_PRODUCT_UPDATES_CARD_CLICK,
    eventArgs = mapOf(
        "sku" to sku,
        "type" to type.toString(),
    )
)

fun AppTracker.trackFavouriteClick(sku: String) = trackEvent(
    event = Event.NOTIFICATION_CENTER_PLATFORM_PRODUCT_UPDATES_FAVOURITE_CLICK,
    eventArgs = mapOf(
        "sku" to sku,
    )
)

fun AppTracker.trackScreenView(
    sku: String,
    type: InboxMessage.Content.Type,
) = trackEvent(
    event = Event.NOTIFICATION_CENTER_PLATFORM_PRODUCT_UPDATES_VIEW,
    eventArgs = mapOf(
        "sku" to sku,
        "type" to type.toString(),
    )
)
