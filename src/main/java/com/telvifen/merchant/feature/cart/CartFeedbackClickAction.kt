/*
 * Adapts an event callback into a no-argument click handler that sends the customer feedback
 * event.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.CartViewEvent

internal class CartFeedbackClickAction(
    private val onEvent: (CartViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(CartViewEvent.CustomerFeedbackClick)
    }
}
