/*
 * Adapts a no-argument click callback into a CloseClick event sent to onEvent.
 */
package com.telvifen.merchant.feature.activationprogress

internal class CloseClickAction(
    private val onEvent: (ActivationProgressViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEvent(ActivationProgressViewEvent.CloseClick)
}
