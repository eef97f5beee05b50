/*
 * Turns a presenter into a plain event callback, so the click actions can raise events without
 * holding the presenter.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent

private fun PresenterEventForwarder(presenter: NotificationCenterProductSuggestionPresenter): (NotificationCenterProductSuggestionViewEvent) -> Unit =
    presenter::onEvent
