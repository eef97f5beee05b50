/*
 * Marks the cart popup dismissed by calling the repository's cart-popup setter, which takes no
 * argument and returns Unit.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository

class SetQuantityDiscountPopupDismissedUseCase(
    private val quantityDiscountRepository: QuantityDiscountRepository,
) {
    suspend operator fun invoke() = quantityDiscountRepository.setPopupDismissedOnCartScreen()
}
