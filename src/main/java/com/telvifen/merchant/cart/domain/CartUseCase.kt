/*
 * Applies cart rules on top of CartRepository. Adding is skipped when the product is already in
 * the cart, and a zero-quantity update becomes a removal. The cart stream is exposed as a Reaktive
 * Observable that ends without error.
 */
package com.telvifen.merchant.cart.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorComplete
import com.badoo.reaktive.single.filter
import com.telvifen.merchant.cart.domain.model.Cart
import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem

class CartUseCase(private val cartRepository: CartRepository) {

    fun addToCart(modifiedCartItem: ModifiedCartItem): Completable {
        // filter turns the Single into a Maybe that is empty when any item has the same product
        // id. flatMapCompletable then completes without calling addToCart, so adding a product
        // twice does nothing.
        return cartRepository.getCart()
            .filter { cart -> cart.items.none { it.productId == modifiedCartItem.productId } }
            .flatMapCompletable {
                cartRepository.addToCart(modifiedCartItem)
            }
    }


    fun observeCart(): Observable<Cart> {
        // onErrorComplete turns a failure of the flow into normal completion, so observers stop
        // receiving carts without seeing the error.
        return cartRepository.cartFlow.asObservable().onErrorComplete()
    }

    fun observeCartItems(): Observable<List<CartItem>> =
        observeCart().map { it.items }

    fun updateCart(modifiedCartItem: ModifiedCartItem): Completable {
        // For example, quantity 0 for product "p1" calls removeFromCart("p1"). Any other quantity,
        // including a negative one, goes straight to addToCart without the duplicate check.
        return if (modifiedCartItem.quantity == 0) cartRepository.removeFromCart(modifiedCartItem.productId) else
            cartRepository.addToCart(modifiedCartItem)
    }
}
