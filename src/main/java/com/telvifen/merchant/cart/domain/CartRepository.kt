/*
 * Contract for cart storage: a one-shot read, a stream of cart changes, and completables that add
 * an item or remove one by product id.
 */
package com.telvifen.merchant.cart.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.cart.domain.model.Cart
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import kotlinx.coroutines.flow.Flow

interface CartRepository {
    fun getCart(): Single<Cart>
    val cartFlow: Flow<Cart>
    fun addToCart(modifiedCartItem: ModifiedCartItem): Completable
    fun removeFromCart(productId: String): Completable
}
