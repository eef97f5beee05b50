package com.telvifen.merchant.presentation.feature.notificationcenter

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.mapper.transform

/**
 * The tab key carries the count of badged notifications, e.g. 3 badged of 5 gives 3.
 */
private fun MutableMap<NotificationCenterViewState.Content.Tab, List<NotificationCenterViewState.Notification>>.putIfNotEmpty(
    topic: InboxMessage.Topic,
    notifications: List<NotificationCenterViewState.Notification>,
) {
    this.putIfNotEmpty(
        key = topic.transform(notifications.count { it.isBadged() }),
        value = notifications,
    )
}

private fun <Key, Value : List<*>> MutableMap<Key, Value>.putIfNotEmpty(
    key: Key,
    value: Value,
) {
    // Empty lists are skipped, so a topic without notifications gets no entry.
    if (value.isNotEmpty()) put(key, value)
}
