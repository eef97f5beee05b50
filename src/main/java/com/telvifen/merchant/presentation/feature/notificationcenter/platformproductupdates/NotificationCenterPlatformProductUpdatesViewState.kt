/*
 * Models a product update notification as either Loading or a fully built Content, with Initial
 * set to Loading.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

internal sealed interface NotificationCenterPlatformProductUpdatesViewState {
    object Loading : NotificationCenterPlatformProductUpdatesViewState
    /**
     * Content also implements NotificationCenterViewState.Notification and overrides its isBadged,
     * so it can be handled wherever that type is expected.
     */
    data class Content(
        val id: String,
        val type: InboxMessage.Content.Type,
        val message: String,
        internal val productId: String,
        val sku: String,
        val createdAt: String,
        val isFavouriteButtonVisible: Boolean,
        val isFavourite: Boolean,
        override val isBadged: Boolean,
        val isDimmed: Boolean,
        val isClickable: Boolean,
    ) : NotificationCenterPlatformProductUpdatesViewState, NotificationCenterViewState.Notification

    companion object {
        /**
         * Initial is the same Loading object, so comparing a state to Initial or to Loading gives
         * the same result.
         */
        val Initial = Loading
    }
}
