/*
 * Lists the navigation requests the presenter emits: open one product's details by id, or open
 * product exploration.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.suggestions

sealed class NotificationCenterProductSuggestionSideEffect {
    data class GoToProductDetails(val productId: String) : NotificationCenterProductSuggestionSideEffect()
    object GoToExploreProducts : NotificationCenterProductSuggestionSideEffect()
}
