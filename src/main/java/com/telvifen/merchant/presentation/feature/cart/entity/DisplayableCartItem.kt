/*
 * Holds what the cart screen shows for one product line: prices, profit, discounts, lock status
 * and a load state. As a data class it compares by value and offers copy, so an updated line can
 * be built by changing only some fields.
 */
package com.telvifen.merchant.presentation.feature.cart.entity

import com.telvifen.country.model.Currency
import com.telvifen.merchant.presentation.feature.cart.CartItemState
import com.telvifen.merchant.quantitydiscount.domain.entity.QuantityDiscount
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.Discount
import com.telvifen.product.domain.model.Image

/**
 * Only originalProfit, originalPrice, attributes, state and totalQuantityDiscount have defaults;
 * the other nullable fields must still be passed, and a new item starts as LOADING.
 */
data class DisplayableCartItem(
    val currentProfit: Price,
    val originalProfit: Price? = null,
    val productName: String,
    val productPicture: Image,
    val currentPrice: Price,
    val originalPrice: Price? = null,
    val basePrice: Price,
    val productId: String,
    val productBusinessId: String,
    val quantity: Int,
    val isOrderable: Boolean,
    val isLockedForMe: Boolean,
    val remainingLockedQuantity: String?,
    val attributes: List<Attribute> = emptyList(),
    val currency: Currency,
    val appliedDiscount: Discount?,
    val flashSale: Discount.FlashSale?,
    val secondProductDiscount: Discount.SecondProductDiscount?,
    val minimumPrice: Price,
    val discountValue: Price?,
    val profitVat: Price?,
    val state: CartItemState = CartItemState.LOADING,
    val quantityDiscount: QuantityDiscount?,
    val totalQuantityDiscount: Int? = null
)
