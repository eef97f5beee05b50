/*
 * Declares suspending reads of the discount switch and three dismissal flags, plus argument-less
 * setters that can only mark a flag dismissed.
 */
package com.telvifen.merchant.quantitydiscount.domain

interface QuantityDiscountRepository {
    suspend fun isQuantityDiscountEnabled(): Boolean
    suspend fun isPopupDismissedOnCartScreen(): Boolean
    suspend fun isBannerDismissedOnCartScreen(): Boolean
    suspend fun isBannerDismissedOnFavouritesScreen(): Boolean
    suspend fun setPopupDismissedOnCartScreen()
    suspend fun setBannerDismissedOnCartScreen()
    suspend fun setBannerDismissedOnFavouritesScreen()
}
