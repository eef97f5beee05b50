/*
 * Sends the next-product click event to the event callback the caller passes in, doing nothing
 * else.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent

private fun NextProductClickAction(onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit) {
    onEvent(NotificationCenterProductSuggestionViewEvent.NextProductClick)
}
