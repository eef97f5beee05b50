/*
 * The screen state is either Loading, which is the initial value, or Content holding the fields of
 * one notification.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

sealed interface NotificationCenterMerchantProductUpdatesViewState {

    companion object {
        val initial = Loading
    }

    object Loading : NotificationCenterMerchantProductUpdatesViewState

    /**
     * The presenter uses isBadged to decide whether to mark the message seen, and isDimmed to
     * decide whether to mark it interacted.
     */
    data class Content(
        val id: String,
        val type: InboxMessage.Content.Type,
        val title: String?,
        val message: String,
        internal val productId: String,
        val sku: String,
        val createdAt: String,
        override val isBadged: Boolean,
        val isDimmed: Boolean,
    ) : NotificationCenterMerchantProductUpdatesViewState, NotificationCenterViewState.Notification
}
