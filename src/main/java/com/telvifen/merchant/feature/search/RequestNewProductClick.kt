/*
 * Function value that passes a product name from the empty-results screen's request click straight
 * to the search view model.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel

internal class RequestNewProductClick(private val searchViewModel: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(productName: String) {
        searchViewModel.requestNewProductClicked(productName)
    }
}
