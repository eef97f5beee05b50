/*
 * Card callback that passes the new favourite flag, with the bound variant, straight to the view
 * model's favourite method.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class FavouriteToggleAction(
    private val searchViewModel: SearchViewModel,
    private val variant: DisplayableVariant
) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        searchViewModel.favourite(variant, isFavorite)
    }
}
