/*
 * Sends the previous-product click event through the callback it is given; the function keeps no
 * state of its own.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent

private fun PreviousProductClickAction(onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit) {
    onEvent(NotificationCenterProductSuggestionViewEvent.PreviousProductClick)
}
