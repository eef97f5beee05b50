/*
 * Returns a no-argument callback that sends CheckoutViewEvent.EditCustomerClick through the given
 * onEvent function each call.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent

@Suppress("FunctionName")
internal fun EditCustomerClickAction(
    onEvent: (CheckoutViewEvent) -> Unit,
): () -> Unit = {
    onEvent(CheckoutViewEvent.EditCustomerClick)
}
