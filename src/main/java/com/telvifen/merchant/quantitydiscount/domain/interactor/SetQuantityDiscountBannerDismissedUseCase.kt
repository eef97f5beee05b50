/*
 * Marks the cart banner dismissed by calling the repository's cart-banner setter, which takes no
 * argument and returns Unit.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository

class SetQuantityDiscountBannerDismissedUseCase(
    private val quantityDiscountRepository: QuantityDiscountRepository,
) {
    suspend operator fun invoke() = quantityDiscountRepository.setBannerDismissedOnCartScreen()
}
