/*
 * Turns a notification topic into a tab view state. The tab shows the unseen count as badge text
 * only when the count is positive; a zero, negative or omitted count hides the badge.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.mapper

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

fun InboxMessage.Topic.transform(
    unseenCount: Int = 0
): NotificationCenterViewState.Content.Tab {
    return NotificationCenterViewState.Content.Tab(
        topic = this,
        badge = when {
            // For example, an unseen count of 3 gives Visible("3").
            unseenCount > 0 -> NotificationCenterViewState.Content.Tab.Badge.Visible(unseenCount.toString())
            else -> NotificationCenterViewState.Content.Tab.Badge.Hidden
        }
    )
}
