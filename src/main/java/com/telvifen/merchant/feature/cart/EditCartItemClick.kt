/*
 * Binds one cart item to an edit callback, so invoking it passes that exact item to the callback.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

internal class EditCartItemClick(
    private val onCartItemClickedForEdit: (DisplayableCartItem) -> Unit,
    private val cartItem: DisplayableCartItem
) : () -> Unit {
    override fun invoke() = onCartItemClickedForEdit(cartItem)
}
