/*
 * Identifies a product by SKU, with a quantity and desired price.
 */
package com.telvifen.order.domain.model

import com.telvifen.merchant.utils.Price

data class OrderableProduct(
    val productSku: String,
    val quantity: Int,
    val desiredPrice: Price
)
