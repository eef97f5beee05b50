/*
 * A one-shot effect asking the screen to open product details for the given product id.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates

sealed class NotificationCenterMerchantProductUpdatesSideEffect {
    data class GoToProductDetails(
        val productId: String,
    ) : NotificationCenterMerchantProductUpdatesSideEffect()
}
