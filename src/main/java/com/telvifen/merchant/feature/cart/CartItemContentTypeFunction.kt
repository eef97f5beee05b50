/*
 * Turns a per-item content-type function into an index-based one by looking up the item at that
 * index.
 */
package com.telvifen.merchant.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

class CartItemContentTypeFunction(private val contentType: (DisplayableCartItem) -> Any?, private val items:List<DisplayableCartItem>) : (Int) -> Any?  {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
