/*
 * Returns a no-argument callback that sends CheckoutViewEvent.SubmitOrderClick through the given
 * onEvent function each call.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent

@Suppress("FunctionName")
internal fun SubmitOrderClickAction(
    onEvent: (CheckoutViewEvent) -> Unit,
): () -> Unit = {
    onEvent(CheckoutViewEvent.SubmitOrderClick)
}
