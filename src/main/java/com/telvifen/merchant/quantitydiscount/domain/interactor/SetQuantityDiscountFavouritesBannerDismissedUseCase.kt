/*
 * Marks the favourites banner dismissed by calling the repository's favourites-banner setter,
 * which takes no argument and returns Unit.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository

class SetQuantityDiscountFavouritesBannerDismissedUseCase(
    private val quantityDiscountRepository: QuantityDiscountRepository,
) {
    suspend operator fun invoke() = quantityDiscountRepository.setBannerDismissedOnFavouritesScreen()
}
