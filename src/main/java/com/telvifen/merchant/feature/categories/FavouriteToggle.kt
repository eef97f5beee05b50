/*
 * Binds one variant to a view model as a Boolean callback, so each call forwards that variant plus
 * the received value to favourite.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class FavouriteToggle(
    private val viewModel: ProductsCategorySearchViewModel,
    private val variant: DisplayableVariant
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.favourite(
            variant,
            value
        )
    }
}
