/*
 * Holds one product line of a cart as an immutable value: current and optional original price and
 * profit, base and minimum price, quantity, currency, applicable discounts and availability.
 */
package com.telvifen.merchant.cart.domain.model

import com.telvifen.country.model.Currency
import com.telvifen.merchant.quantitydiscount.domain.entity.QuantityDiscount
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.AvailabilityInfo
import com.telvifen.product.domain.model.Discount
import com.telvifen.product.domain.model.Image

/**
 * Only originalProfit, originalPrice and attributes have defaults, so every other field, nullable
 * discounts included, must be passed at construction; since all fields are val, changes go through
 * copy.
 */
data class CartItem(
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
    val attributes: List<Attribute> = emptyList(),
    val currency: com.telvifen.country.model.Currency,
    val appliedDiscount: Discount?,
    val flashSale: Discount.FlashSale?,
    val secondProductDiscount: Discount.SecondProductDiscount?,
    val minimumPrice: Price,
    val discountValue: Price?,
    val profitVatPerItem: Price?,
    val quantityDiscount: QuantityDiscount?,
    val availabilityInfo: AvailabilityInfo
)
