/*
 * Suspends on the repository's cart-banner dismissal query and returns its Boolean unchanged,
 * giving callers a single invokable read.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository

class IsQuantityDiscountBannerInCartDismissedUseCase(
    private val quantityDiscountRepository: QuantityDiscountRepository,
) {
    suspend operator fun invoke() = quantityDiscountRepository.isBannerDismissedOnCartScreen()
}
