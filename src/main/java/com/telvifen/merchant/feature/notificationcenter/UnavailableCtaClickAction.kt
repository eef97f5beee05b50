/*
 * Sends the UnavailableCtaClick event through the callback it is given; the receiver decides what
 * the click does.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent

private fun UnavailableCtaClickAction(onEvent: (NotificationCenterProductSuggestionViewEvent) -> Unit) {
    onEvent(NotificationCenterProductSuggestionViewEvent.UnavailableCtaClick)
}
