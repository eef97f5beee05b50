/*
 * Holds the latest Cart, or null before any update, in a StateFlow that readers watch through
 * get() and writers replace through update().
 */
package com.telvifen.merchant.cart.data

import com.telvifen.merchant.cart.domain.model.Cart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CartCache {

    private val state: MutableStateFlow<Cart?> by lazy { MutableStateFlow(null) }


    fun get() = state.asStateFlow()

    fun update(cart: Cart?) {
        // StateFlow emits nothing when the new cart equals the current one.
        state.value = cart
    }
}
