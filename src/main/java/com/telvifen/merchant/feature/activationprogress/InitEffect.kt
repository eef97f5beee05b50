package com.telvifen.merchant.feature.activationprogress

import kotlinx.coroutines.CoroutineScope

/**
 * Sends Init to the presenter each time this effect runs; the scope goes unused.
 */
internal class InitEffect(
    private val presenter: ActivationProgressPresenter
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.onEvent(ActivationProgressViewEvent.Init)
    }
}
