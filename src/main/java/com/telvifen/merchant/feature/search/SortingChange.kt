/*
 * Function value that hands a sorting picked in the sorting sheet to the search view model's
 * repeatWithSorting method.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.search.domain.model.SearchSorting

internal class SortingChange(private val searchViewModel: SearchViewModel) : Function1<SearchSorting, Unit> {
    override fun invoke(sorting: SearchSorting) {
        searchViewModel.repeatWithSorting(sorting)
    }
}
