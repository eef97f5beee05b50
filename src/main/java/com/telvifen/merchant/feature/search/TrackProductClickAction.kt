/*
 * Click handler for one product card that only reports the tap, sending the variant, its search
 * category and its grid index to trackProductInSectionClicked.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class TrackProductClickAction(
    private val searchViewModel: SearchViewModel,
    private val variant: DisplayableVariant,
    private val searchCategory: String,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        searchViewModel.trackProductInSectionClicked(variant, searchCategory, index)
    }
}
