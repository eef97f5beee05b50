package com.telvifen.merchant.presentation.feature.notificationcenter

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage

sealed interface NotificationCenterViewState {
    object Loading : NotificationCenterViewState

    object Empty : NotificationCenterViewState

    /**
     * notifications are those of selectedTab; each tab carries the badge of its topic.
     */
    data class Content(
        val tabs: List<Tab>,
        val selectedTab: Tab,
        val notifications: List<Notification>,
    ) : NotificationCenterViewState {
        data class Tab(val topic: InboxMessage.Topic, val badge: Badge) {
            sealed interface Badge {
                data class Visible(val count: String) : Badge

                object Hidden : Badge
            }
        }
    }

    /**
     * One entry of a tab's list; a badged entry counts towards its tab's badge.
     */
    interface Notification {
        val isBadged: Boolean
    }

    companion object {
        val initial: NotificationCenterViewState = Loading
    }
}
