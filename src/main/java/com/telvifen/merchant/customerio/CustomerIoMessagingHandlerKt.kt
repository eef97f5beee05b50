/*
 * Helpers that classify a RemoteMessage by keys in its data payload. Customer.io delivery needs
 * both the delivery ID and the token keys, while the notification-center flag only needs its own
 * key to be present.
 */
@file:JvmName("CustomerIoMessagingHandlerKt")

package com.telvifen.merchant.customerio

import com.google.firebase.messaging.RemoteMessage

internal const val COUNTRY_KEY = "country"
private const val NOTIFICATION_CENTER_KEY = "notification-center"

internal fun RemoteMessage.isCustomerIoMessage(): Boolean {
    return data.containsKey("CIO-Delivery-ID") &&
        data.containsKey("CIO-Delivery-Token")
}

internal fun RemoteMessage.isNotificationCenterMessage(): Boolean {
    return data.containsKey(NOTIFICATION_CENTER_KEY)
}
