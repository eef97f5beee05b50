/*
 * Events the notification center presenter handles: the first load with an optional topic to
 * preselect, choosing a tab, clearing the selected topic, and a product's favourite state
 * changing.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage

sealed interface NotificationCenterViewEvent {
    data class Init(val topic: InboxMessage.Topic?) : NotificationCenterViewEvent
    data class TabClick(val tab: NotificationCenterViewState.Content.Tab) : NotificationCenterViewEvent

    object ClearAllTopicClick : NotificationCenterViewEvent
    data class FavouriteUpdate(val productId: String, val isFavourite: Boolean) : NotificationCenterViewEvent
}
