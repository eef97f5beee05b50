/*
 * Invoking it sends a by-one reduce event with the bound item's product id, quantity and current
 * price; the quantity goes out as read, not already reduced.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

internal class ReduceQuantityEvent(
    private val onEvent: (CartViewEvent) -> Unit,
    private val cartItem: DisplayableCartItem
) : () -> Unit {
    override fun invoke() =
        onEvent(
            CartViewEvent.QuantityBy1Reduce(
                cartItem.productId,
                cartItem.quantity,
                cartItem.currentPrice
            )
        )
}
