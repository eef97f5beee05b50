/*
 * Function value that passes a category picked on the empty-results screen to the search view
 * model's exploreCategoriesClicked.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel

internal class ExploreCategoriesClick(private val searchViewModel: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(category: String) {
        searchViewModel.exploreCategoriesClicked(category)
    }
}
