/*
 * Turns a continuation into a success callback that passes the cart item list and price pair to
 * the suspended caller; invoke it at most once.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CartItemsResume(
    private val continuation: Continuation<Pair<List<DisplayableCartItem>, Price>>
) : (Pair<List<DisplayableCartItem>, Price>) -> Unit {
    override fun invoke(items: Pair<List<DisplayableCartItem>, Price>) {
        continuation.resume(items)
    }
}
