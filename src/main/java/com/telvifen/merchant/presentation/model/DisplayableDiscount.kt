/*
 * Models two displayable discount kinds, each with nullable price and profit; flash sales add
 * optional start and end values.
 */
package com.telvifen.merchant.presentation.model

import com.telvifen.merchant.utils.Price

sealed class DisplayableDiscount {
    data class SecondProduct(
        val price: Price?,
        val profit: Price?,
    ) : DisplayableDiscount()

    data class FlashSale(
        val start: Long? = null,
        val end: Long? = null,
        val price: Price? = null,
        val profit: Price? = null,
    ) : DisplayableDiscount()
}
