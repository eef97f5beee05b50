/*
 * Lists the actions the cart screen can report as one sealed type, so a handler can match every
 * case exhaustively; each subtype carries only the data that action needs.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price

sealed class CartViewEvent {
    object Init : CartViewEvent()

    object CartCheckout : CartViewEvent()

    object CartRefresh : CartViewEvent()

    /**
     * Reduce and increase both carry the quantity and price as currently shown, alongside the
     * product id.
     */
    data class QuantityBy1Reduce(val productId: String, val currentQuantity: Int, val currentProductPrice: Price) :
        CartViewEvent()

    data class QuantityBy1Increase(val productId: String, val currentQuantity: Int, val currentProductPrice: Price) :
        CartViewEvent()

    data class CartItemDelete(val productId: String, val currentProductPrice: Price) : CartViewEvent()

    object CustomerFeedbackClick : CartViewEvent()

    data class ProductClick(val productId: String) : CartViewEvent()

    /**
     * The new price arrives as raw entered text, not as a Price.
     */
    data class PriceEdit(val cartItem: DisplayableCartItem, val price: String) : CartViewEvent()

    data class EditPriceClick(val cartItem: DisplayableCartItem) :
        CartViewEvent()
    object DismissQuantityDiscountBannerClick: CartViewEvent()
    object DismissQuantityDiscountPopupClick: CartViewEvent()
}
