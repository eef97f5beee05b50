/*
 * Wraps one cart item in a no-argument callback that, when invoked, sends a delete event carrying
 * that item's product id and current price.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

internal class DeleteCartItemEvent(
    private val onEvent: (CartViewEvent) -> Unit,
    private val cartItem: DisplayableCartItem
) : () -> Unit {
    override fun invoke() = onEvent(
        CartViewEvent.CartItemDelete(
            cartItem.productId, cartItem.currentPrice
        )
    )
}
