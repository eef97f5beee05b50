/*
 * Same shape as the primary edit click: invoking it hands the bound cart item to the given edit
 * callback.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

internal class EditCartItemSecondaryClick(
    private val onCartItemClickedForEdit: (DisplayableCartItem) -> Unit,
    private val cartItem: DisplayableCartItem
) : () -> Unit {
    override fun invoke() = onCartItemClickedForEdit(cartItem)
}
