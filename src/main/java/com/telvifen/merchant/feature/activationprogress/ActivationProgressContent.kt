/*
 * Builds a composable lambda that renders ScreenContent from the current view state, routing every
 * UI event to the presenter.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal fun ActivationProgressContent(
    viewState: State<ActivationProgressViewState>,
    presenter: ActivationProgressPresenter
): @Composable () -> Unit = {
    ScreenContent(
        state = viewState.value,
        onEvent = EventForwarder(presenter)
    )
}
