/*
 * The events the presenter handles: Init carries the notification content to show, and CardClick,
 * which has no data, acts on the content already stored.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates

sealed interface NotificationCenterMerchantProductUpdatesViewEvent {
    data class Init(
        val state: NotificationCenterMerchantProductUpdatesViewState.Content,
    ) : NotificationCenterMerchantProductUpdatesViewEvent

    object CardClick : NotificationCenterMerchantProductUpdatesViewEvent
}
