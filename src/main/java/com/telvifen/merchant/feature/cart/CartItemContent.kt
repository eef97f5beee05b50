/*
 * Renders one row of a lazy cart list. Given an index, it looks up that item and draws a product
 * card, passing the event callback, the item's orderable flag, the item itself and the edit
 * callback.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

class CartItemContent(
    private val items: List<DisplayableCartItem>,
    private val onEvent: (CartViewEvent) -> Unit,
    private val onCartItemClickedForEdit: (DisplayableCartItem) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or this lookup throws.
        val item = items[index]
        ComposeCartProductCard(
            onEvent,
            item.isOrderable,
            item,
            onCartItemClickedForEdit = onCartItemClickedForEdit
        )
    }
}
