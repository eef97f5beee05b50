/*
 * Extension functions on AppTracker that log Customer.io push arrivals as tracking events. Each
 * event carries the message country, and notification-center events also carry the title, body and
 * link read from the data payload.
 */
@file:JvmName("CustomerIoTrackingKt")

package com.telvifen.merchant.customerio

import com.google.firebase.messaging.RemoteMessage
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

private const val MESSAGE_COUNTRY_KEY = "message_country"

fun AppTracker.trackNotificationCenterMessageReceived(
    messageCountry: String?,
    remoteMessage: RemoteMessage
) {
    val messageTitle = remoteMessage.data["title"]
    val messageBody = remoteMessage.data["body"]
    val messageLink = remoteMessage.data["link"]

    trackEvent(
        event = Event.CUSTOMER_IO_NOTIFICATION_CENTER_MESSAGE_RECEIVED,
        eventArgs = mapOf(
            MESSAGE_COUNTRY_KEY to messageCountry.toString(),
            "message_title" to messageTitle.toString(),
            "message_body" to messageBody.toString(),
            "message_link" to messageLink.toString()
        )
    )
}

fun AppTracker.trackPushNotificationReceived(
    messageCountry: String?
) {
    trackEvent(
        event = Event.CUSTOMER_IO_PUSH_NOTIFICATION_RECEIVED,
        eventArgs = mapOf(
            MESSAGE_COUNTRY_KEY to messageCountry.toString(),
        )
    )
}
