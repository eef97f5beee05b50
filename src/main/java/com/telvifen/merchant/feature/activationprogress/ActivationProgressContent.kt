package com.telvifen.merchant.feature.activationprogress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ActivationProgressContent(
    private val viewState: State<ActivationProgressViewState>,
    private val presenter: ActivationProgressPresenter
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {

        // Reading viewState.value here recomposes on state change; a new forwarder is built each
        // composition.
        ScreenContent(
            viewState = viewState.value,
            onEvent = EventForwarder(presenter)
        )
    }
}
