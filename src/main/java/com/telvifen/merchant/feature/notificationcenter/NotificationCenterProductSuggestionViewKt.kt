/*
 * A composable that sends the presenter an Init event carrying the current content state when it
 * first composes and again whenever that state changes.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewState

@Composable
private fun AutoSendInitEvent(presenter: NotificationCenterProductSuggestionPresenter, contentState: NotificationCenterProductSuggestionViewState.Content) {
    // The effect is keyed on contentState, so a recomposition with an equal state sends nothing,
    // while a new, unequal state sends Init again.
    LaunchedEffect(contentState) { presenter.onEvent(NotificationCenterProductSuggestionViewEvent.Init(contentState)) }
}
