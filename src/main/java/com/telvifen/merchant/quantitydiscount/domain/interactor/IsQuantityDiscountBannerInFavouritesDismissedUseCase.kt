/*
 * Suspends on the repository's favourites-banner dismissal query and returns its Boolean
 * unchanged, giving callers a single invokable read.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository

class IsQuantityDiscountBannerInFavouritesDismissedUseCase(
    private val quantityDiscountRepository: QuantityDiscountRepository,
) {
    suspend operator fun invoke() = quantityDiscountRepository.isBannerDismissedOnFavouritesScreen()
}
