/*
 * Converts a domain Cart into a displayable item list paired with the cart's total VAT, as a
 * reusable function object.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.cart.domain.model.Cart
import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.presentation.feature.cart.mapper.transform
import com.telvifen.merchant.utils.Price

internal object CartToItemsAndVat : (Cart) -> Pair<List<DisplayableCartItem>, Price> {
    override fun invoke(cart: Cart): Pair<List<DisplayableCartItem>, Price> {
        // Item order follows the cart; an empty cart yields an empty list.
        return Pair(
            cart.items.map(CartItem::transform),
            cart.totalVat
        )
    }
}
