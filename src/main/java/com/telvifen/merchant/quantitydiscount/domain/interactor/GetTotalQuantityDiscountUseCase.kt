/*
 * Returns base price minus discount price, times quantity minus one, truncated toward zero; base
 * 100, discount 80, quantity 3 gives 40.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.entity.QuantityDiscount
import com.telvifen.merchant.utils.Price

class GetTotalQuantityDiscountUseCase() {
    operator fun invoke(basePrice: Price, quantityDiscount: QuantityDiscount, quantity: Int): Int {
        return ((basePrice.value - quantityDiscount.price.value) * (quantity - 1)).toInt()
    }
}
