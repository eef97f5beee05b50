/*
 * Converts a cart domain item into the flat display model. Most fields are copied across
 * unchanged. Three are derived: disabled comes from the item being locked for the current user,
 * isAvailable from whether it is orderable, and remainingStock is the stock left after this cart's
 * quantity, as text.
 */
package com.telvifen.merchant.presentation.feature.cart.mapper

import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

fun CartItem.transform(): DisplayableCartItem {
    val currentProfit = currentProfit
    val originalProfit = originalProfit
    val productName = productName
    val productPicture = productPicture
    val currentPrice = currentPrice
    val originalPrice = originalPrice
    val disabled = availabilityInfo.isLockedForMe()
    // Null when there is no stock info or no remaining stock value. Otherwise remaining stock
    // minus the cart quantity: 10 left with 3 in the cart gives "7". No lower bound is applied, so
    // 2 left with 5 in the cart gives "-3".
    val remainingStock = availabilityInfo.stockInfo?.remainingStock?.let {
        val value = it - quantity
        value.toString()
    }
    // The display model's price-without-profit is filled from basePrice.
    val currentPriceWithoutProfit = basePrice
    val productId = productId
    val productBusinessId = productBusinessId
    val quantity = quantity
    val isAvailable = availabilityInfo.isOrderable()
    val attributes = attributes
    val currency = currency
    val appliedDiscount = appliedDiscount
    val flashSale = flashSale
    val secondProductDiscount = secondProductDiscount
    val minProductPrice = minimumPrice
    val discountValue = discountValue
    val profitVatPerItem = profitVatPerItem
    val quantityDiscount = quantityDiscount

    // Arguments are positional, so their order must match DisplayableCartItem's constructor. Only
    // quantityDiscount is passed by name.
    return DisplayableCartItem(
        currentProfit,
        originalProfit,
        productName,
        productPicture,
        currentPrice,
        originalPrice,
        currentPriceWithoutProfit,
        productId,
        productBusinessId,
        quantity,
        isAvailable,
        disabled,
        remainingStock,
        attributes,
        currency,
        appliedDiscount,
        flashSale,
        secondProductDiscount,
        minProductPrice,
        discountValue,
        profitVatPerItem,
        quantityDiscount = quantityDiscount
    )
}
