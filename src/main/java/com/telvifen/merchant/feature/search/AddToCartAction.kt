/*
 * Click handler for one product card that adds the variant through addToCard, then records the
 * add-to-cart request with its search category and grid position.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class AddToCartAction(
    private val searchViewModel: SearchViewModel,
    private val variant: DisplayableVariant,
    private val searchCategory: String,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        searchViewModel.addToCard(variant)
        searchViewModel.trackAddToCartRequest(variant, searchCategory, index)
    }
}
