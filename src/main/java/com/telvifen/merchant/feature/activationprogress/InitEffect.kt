/*
 * Produces a coroutine block that sends the Init event to the presenter each time it runs.
 */
package com.telvifen.merchant.feature.activationprogress

import kotlinx.coroutines.CoroutineScope

internal fun InitEffect(
    presenter: ActivationProgressPresenter
): suspend CoroutineScope.() -> Unit = {
    presenter.onEvent(ActivationProgressViewEvent.Init)
}
