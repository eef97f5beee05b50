/*
 * Inputs for the product update notification. Init and ContentUpdate each carry a complete Content
 * state rather than partial changes.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates

internal sealed interface NotificationCenterPlatformProductUpdatesViewEvent {
    data class Init(val state: NotificationCenterPlatformProductUpdatesViewState.Content): NotificationCenterPlatformProductUpdatesViewEvent
    data class ContentUpdate(val state: NotificationCenterPlatformProductUpdatesViewState.Content) : NotificationCenterPlatformProductUpdatesViewEvent
    /**
     * The click events carry no product data, so whatever handles them must already hold the
     * current Content to know which product is meant.
     */
    object CardClick: NotificationCenterPlatformProductUpdatesViewEvent
    object FavouriteProductClick: NotificationCenterPlatformProductUpdatesViewEvent
}
