/*
 * Returns a no-argument callback that, like EditCustomerClickAction, sends
 * CheckoutViewEvent.EditCustomerClick through onEvent each call.
 */
package com.telvifen.merchant.feature.checkout

import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent

@Suppress("FunctionName")
internal fun EditCustomerClickSecondAction(
    onEvent: (CheckoutViewEvent) -> Unit,
): () -> Unit = {
    onEvent(CheckoutViewEvent.EditCustomerClick)
}
