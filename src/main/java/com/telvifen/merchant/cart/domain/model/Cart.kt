/*
 * Value object holding the cart's items together with four price totals.
 */
package com.telvifen.merchant.cart.domain.model

import com.telvifen.merchant.utils.Price

data class Cart(
    val items: List<CartItem>,
    val totalPrice: Price,
    val totalProfit: Price,
    val totalVat: Price,
    val totalNetProfit: Price
)
