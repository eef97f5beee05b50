/*
 * Models the favourites screen as exactly one of four states: loading, loaded with data, error or
 * empty. Only Loaded carries data: search history, the selected country, two variant lists, three
 * update-status flags, banner visibility and an optional price edit.
 */
package com.telvifen.merchant.presentation.feature.favourites

import com.telvifen.country.model.Country
import com.telvifen.merchant.presentation.model.DisplayableVariant

sealed class FavouritesScreenState {
    object Loading : FavouritesScreenState()

    data class Loaded(
        val searchHistory: List<String>,
        val selectedCountry: Country?,
        val variants: List<DisplayableVariant>,
        val variantsWithDiscount: List<DisplayableVariant>,
        val showUpdatingProducts: Boolean,
        val showUpdateSucceeded: Boolean,
        val showUpdateFailed: Boolean,
        val editPrice: EditPrice?,
        val isQuantityDiscountBannerVisible: Boolean
    ) : FavouritesScreenState() {
        /**
         * Pairs one variant with a price held as a String, a Double profit and a confirm flag; a
         * null editPrice in Loaded means no edit is present.
         */
        data class EditPrice(
            val variant: DisplayableVariant,
            val price: String,
            val productsProfit: Double,
            val isConfirmEnabled: Boolean
        )

        companion object {
            /**
             * Starting value with every list empty, every flag false and both nullable fields
             * null, so callers can derive states from it with copy().
             */
            val Initial = Loaded(
                searchHistory = emptyList(),
                selectedCountry = null,
                variants = emptyList(),
                variantsWithDiscount = emptyList(),
                showUpdatingProducts = false,
                showUpdateSucceeded = false,
                showUpdateFailed = false,
                editPrice = null,
                isQuantityDiscountBannerVisible = false
            )
        }
    }

    object Error : FavouritesScreenState()
    object Empty : FavouritesScreenState()
}
