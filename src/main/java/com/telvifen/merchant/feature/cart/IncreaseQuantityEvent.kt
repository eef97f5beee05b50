/*
 * Invoking it sends a by-one increase event built from the bound item's product id, quantity and
 * current price; the quantity is passed as read, not incremented.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

internal class IncreaseQuantityEvent(
    private val onEvent: (CartViewEvent) -> Unit,
    private val cartItem: DisplayableCartItem
) : () -> Unit {
    override fun invoke() = onEvent(
        CartViewEvent.QuantityBy1Increase(
            cartItem.productId, cartItem.quantity, cartItem.currentPrice
        )
    )
}
