/*
 * Outcomes the product update notification can emit, each carrying the productId of the product it
 * concerns.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates

internal sealed class NotificationCenterPlatformProductUpdatesSideEffect {
    data class GoToProductDetails(val productId: String) : NotificationCenterPlatformProductUpdatesSideEffect()
    data class FavouriteUpdate(val productId: String, val isFavourite: Boolean) : NotificationCenterPlatformProductUpdatesSideEffect()
}
