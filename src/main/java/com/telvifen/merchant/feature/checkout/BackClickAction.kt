/*
 * Returns a no-argument callback that sends CheckoutViewEvent.BackClick through the given onEvent
 * function.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent

@Suppress("FunctionName")
internal fun BackClickAction(
    onEvent: (CheckoutViewEvent) -> Unit,
): () -> Unit = {
    onEvent(CheckoutViewEvent.BackClick)
}
