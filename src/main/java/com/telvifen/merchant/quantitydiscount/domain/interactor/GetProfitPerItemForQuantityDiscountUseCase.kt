package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.utils.Price
import kotlin.math.roundToInt

class GetProfitPerItemForQuantityDiscountUseCase {
    /**
     * Example: price 100, discountPrice 80, discountProfit 10, quantity 3 gives 10 + 100 - 80 =
     * 30.
     */
    operator fun invoke(
        quantity: Int,
        discountPrice: Double,
        discountProfit: Double,
        price: Price,
        profit: Price,
    ): Price {
        return Price(
            when {
                // Both sides are rounded first, so 99.6 and 100.4 count as equal.
                price.value.roundToInt() == discountPrice.roundToInt() -> {
                    // If the price is equal to the discount price, use the profit
                    profit.value
                }

                // Checked after the price match, so either case falls back to the regular profit.
                quantity == 1 -> {
                    // For a single item, use the profit
                    profit.value
                }

                else -> {
                    // Otherwise, add the difference between the price and the discount price to the discount profit
                    discountProfit + price.value - discountPrice
                }
            },
        )
    }
}
