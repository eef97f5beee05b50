package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.utils.Price
import kotlin.math.roundToInt

class GetTotalPriceWithQuantityDiscountUseCase {
    /**
     * Example: first 100, discount 80, quantity 3 gives 100 + 80 * 2 = 260; quantity 1 gives 100.
     */
    operator fun invoke(firstItemPrice: Price, quantityDiscount: Price, quantity: Int): Price {
        // Calculate the total with quantity discount
        // The total is the sum of:
        // 1. The first item price (regular price)
        // 2. The discount price multiplied by the additional quantity (quantity - 1)
        val totalWithQuantityDiscount = firstItemPrice.value + quantityDiscount.value * (quantity - 1)
        // The total is rounded to the nearest whole value after summing, not per item.
        return Price(totalWithQuantityDiscount.roundToInt())
    }
}
