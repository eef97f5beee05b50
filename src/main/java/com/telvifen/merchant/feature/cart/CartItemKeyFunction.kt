/*
 * Turns a per-item key function into an index-based one by reading items from the captured list.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

class CartItemKeyFunction(private val key: (DisplayableCartItem) -> Any, private val items:List<DisplayableCartItem>) : (Int) -> Any  {
    override fun invoke(index: Int): Any = key(items[index])
}
