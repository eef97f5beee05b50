/*
 * Defines the inputs a product-suggestion notification can receive. Init hands over a ready
 * Content state. The other events are clicks on favourite, view, image, next, previous and the
 * unavailable call-to-action, plus a direct index update.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.suggestions

sealed interface NotificationCenterProductSuggestionViewEvent {
    data class Init(val state: NotificationCenterProductSuggestionViewState.Content) : NotificationCenterProductSuggestionViewEvent
    object FavouriteProductClick : NotificationCenterProductSuggestionViewEvent
    object ViewProductClick : NotificationCenterProductSuggestionViewEvent
    object ProductImageClick : NotificationCenterProductSuggestionViewEvent
    object NextProductClick : NotificationCenterProductSuggestionViewEvent
    object PreviousProductClick : NotificationCenterProductSuggestionViewEvent
    /**
     * Carries the new position as a plain Int, unlike the next and previous events, which carry no
     * value.
     */
    data class ProductIndexUpdate(val index: Int) : NotificationCenterProductSuggestionViewEvent
    object UnavailableCtaClick : NotificationCenterProductSuggestionViewEvent
}
