/*
 * Sends the product image click event through the callback it is given, and leaves all handling to
 * the receiver.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent

private fun ProductImageClickAction(onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit) {
    onEvent(NotificationCenterProductSuggestionViewEvent.ProductImageClick)
}
