/*
 * Turns the same kind of continuation into a failure callback: any Throwable it receives is thrown
 * at the suspension point of the waiting coroutine.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class CartItemsResumeWithException(
    private val continuation: Continuation<Pair<List<DisplayableCartItem>, Price>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        continuation.resumeWithException(t)
    }
}
