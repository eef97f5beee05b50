/*
 * Extension functions on AppTracker that report how the user moves through the notification
 * center's product-suggestion carousel. Each interaction sends a fixed Event to trackEvent with a
 * small property map keyed by the product's sku; the previous and next clicks also send the
 * product name. A failed favourite action is not sent as an event but as a text line through
 * trackError.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

fun AppTracker.trackProductSuggestionView(sku: String) {
    trackEvent(Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_VIEW, mapOf("sku" to sku))
}

fun AppTracker.trackProductSuggestionPreviousClick(
    sku: String,
    productName: String,
) {
    trackEvent(
        Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_PREVIOUS_CLICK,
        mapOf("sku" to sku, "product_name" to productName),
    )
}

fun AppTracker.trackProductSuggestionNextClick(
    sku: String,
    productName: String,
) {
    trackEvent(
        Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_NEXT_CLICK,
        mapOf("sku" to sku, "product_name" to productName),
    )
}

fun AppTracker.trackProductSuggestionImageClick(sku: String) {
    trackEvent(Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_IMAGE_CLICK, mapOf("sku" to sku))
}

/**
 * Favourite clicks are sent under the ADD_TO_CATALOG_CLICK event, so analytics see them by that
 * name.
 */
fun AppTracker.trackProductSuggestionFavouriteClick(sku: String) {
    trackEvent(
        Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_ADD_TO_CATALOG_CLICK,
        mapOf("sku" to sku),
    )
}

fun AppTracker.trackProductSuggestionViewClick(sku: String) {
    trackEvent(
        Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_VIEW_PRODUCT_CLICK,
        mapOf("sku" to sku),
    )
}

/**
 * No property map is sent, because this call is not tied to any product.
 */
fun AppTracker.trackUnavailableCtaClick() {
    trackEvent(Event.NOTIFICATION_CENTER_PRODUCT_SUGGESTION_UNAVAILABLE_CTA_CLICK)
}

fun AppTracker.trackProductSuggestionFavouriteError(
    productId: String,
    cause: Throwable,
) {
    // Only the cause's message goes into the line, and a null message prints as "null".
    trackError("[notification_center_product_suggestion] Add to favourites failed for product $productId with error ${cause.message}")
}
