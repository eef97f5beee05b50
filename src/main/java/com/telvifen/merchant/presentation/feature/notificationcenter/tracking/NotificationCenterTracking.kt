/*
 * Extension functions on AppTracker for the notification center as a whole. Screen views,
 * inbox-button clicks and per-topic clear-all clicks go to trackEvent. Failures of inbox
 * operations (favouriting, clearing by topic, marking a message as seen or interacted) go to
 * trackError as a single text line that starts with "[notification_center]".
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.tracking

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

fun AppTracker.trackButtonClick(hasNotificationsToRead: Boolean) {
    // The flag is sent as a Boolean in the map, unlike the string values the other events send.
    trackEvent(Event.NOTIFICATION_CENTER_BUTTON_CLICK, mapOf("has_notifications_to_read" to hasNotificationsToRead))
}

fun AppTracker.trackScreenView() {
    trackEvent(Event.NOTIFICATION_CENTER_VIEW)
}

fun AppTracker.trackAddToFavouriteError(
    productId: String,
    type: InboxMessage.Content.Type,
    cause: Throwable,
) {
    // The content type follows "#" in every per-message error line, so failures can be grouped by
    // type.
    trackError("[notification_center]#$type: Add to favourites failed for product \"$productId\": ${cause.message}")
}

fun AppTracker.trackClearInboxMessagesByTopicError(
    topic: InboxMessage.Topic,
    cause: Throwable,
) {
    trackError("[notification_center] Clear inbox message by \"$topic\" error: ${cause.message}")
}

fun AppTracker.trackMarkInboxMessageAsSeenError(
    messageId: String,
    type: InboxMessage.Content.Type,
    cause: Throwable,
) {
    trackError("[notification_center]#$type: Mark inbox message \"$messageId\" as seen error: ${cause.message}")
}

fun AppTracker.trackMarkInboxMessageAsInteractedError(
    messageId: String,
    type: InboxMessage.Content.Type,
    cause: Throwable,
) {
    trackError("[notification_center]#$type: Mark inbox message \"$messageId\" as interacted error: ${cause.message}")
}

fun AppTracker.trackClearAllTopicClick(topic: InboxMessage.Topic) {
    // The topic is sent as its toString() form, the same text the clear-by-topic error line shows.
    trackEvent(Event.NOTIFICATION_CENTER_CLEAR_ALL_TOPIC_CLICK, mapOf("topic" to topic.toString()))
}
