/*
 * Passes each view event it receives to the presenter's onEvent, unchanged and without filtering.
 */
package com.telvifen.merchant.feature.activationprogress

internal class EventForwarder(
    private val presenter: ActivationProgressPresenter
) : (ActivationProgressViewEvent) -> Unit {
    override fun invoke(event: ActivationProgressViewEvent) {
        presenter.onEvent(event)
    }
}
