/*
 * Holds one ordered product's price, quantity, profit and optional image URL; originalPrice
 * defaults to Price(0) when not given.
 */
package com.telvifen.order.domain.model

import com.telvifen.merchant.utils.Price

data class OrderProductDetails(
    val price: Price,
    val quantity: Int,
    val id: String,
    val businessId: String,
    val imageUrl: String? = null,
    val profit: Price,
    val originalPrice: Price = Price(0)
)
