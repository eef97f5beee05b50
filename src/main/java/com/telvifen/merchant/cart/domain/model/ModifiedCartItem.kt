/*
 * Immutable value pairing a product id with a quantity and its price.
 */
package com.telvifen.merchant.cart.domain.model

import com.telvifen.merchant.utils.Price

data class ModifiedCartItem(
    val productId: String,
    val quantity: Int,
    val productPrice: Price
)
