/*
 * Wraps an event callback as a no-argument function that emits the cart checkout event.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.CartViewEvent

internal class CartCheckoutAction(
    private val onEvent: (CartViewEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(CartViewEvent.CartCheckout)
    }
}
