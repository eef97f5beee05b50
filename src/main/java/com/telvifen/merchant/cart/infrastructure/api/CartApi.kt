/*
 * Connects the cart's HTTP endpoints to domain types. Adding converts a ModifiedCartItem to its
 * API form. Reading first fetches the quantity-discount flag, then the cart, and maps each product
 * and the totals into a Cart. Removing appends the product id to the remove path. All three calls
 * go through HttpClientCartApi, which handles the transport.
 */
package com.telvifen.merchant.cart.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.telvifen.merchant.cart.domain.model.Cart
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.utils.Price

class CartApi internal constructor(
        private val httpClient: HttpClientCartApi,
        private val isQuantityDiscountEnabled: IsQuantityDiscountEnabledUseCase
) {

    fun addToCart(modifiedCartItem: ModifiedCartItem): Completable =
            httpClient
                    .addToCart(
                            path = ADD_TO_CART_PATH,
                            apiModifiedCartItem = modifiedCartItem.transform()
                    )

    /**
     * The discount flag is fetched in a coroutine before the cart request starts, so the GET waits
     * until the flag is known, and the flag is read again on every call; both countryCode and the
     * flag go to each product's transform.
     */
    fun getCart(countryCode: String?): Single<Cart> =
        singleFromCoroutine { isQuantityDiscountEnabled() }
                .flatMap { enabled ->
                    httpClient
                            .getCart(path = GET_CART_PATH)
                            .map {
                                // The payload sits in the response's data field, and each raw
                                // total from it is wrapped in a Price.
                                Cart(
                                        items = it.data.products.map { it.transform(countryCode, enabled) },
                                        totalPrice = Price(it.data.totalPrice),
                                        totalProfit = Price(it.data.totalProfit),
                                        totalVat = Price(it.data.totalVat),
                                        totalNetProfit = Price(it.data.totalNetProfit)
                                )
                            }
                }

    /**
     * The productId is joined to the path, so "abc" gives api/user/removeFromCart/abc.
     */
    fun removeFromCart(productId: String): Completable =
            httpClient
                    .removeFromCart(path = "$REMOVE_FROM_CART_PATH/$productId")

    companion object {
        private const val ADD_TO_CART_PATH = "api/user/addToCart"
        private const val GET_CART_PATH = "api/v2/users/cart"
        private const val REMOVE_FROM_CART_PATH = "api/user/removeFromCart"
    }

}
