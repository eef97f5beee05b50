/*
 * Returns a no-argument callback that sends CheckoutViewEvent.ErrorOkClick through the given
 * onEvent function.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent

@Suppress("FunctionName")
internal fun ErrorOkClickAction(
    onEvent: (CheckoutViewEvent) -> Unit,
): () -> Unit = {
    onEvent(CheckoutViewEvent.ErrorOkClick)
}
