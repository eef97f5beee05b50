/*
 * Holds every search parameter from construction and replays them as a single view model search
 * call when invoked as a suspending function. The nullable category id, ordering, page and filter
 * are passed on unchanged.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.search.SearchViewModel

import kotlinx.coroutines.CoroutineScope

internal class SearchRequest(
    private val searchViewModel: SearchViewModel,
    private val searchTerm: String,
    private val searchCategory: String,
    private val searchCategoryId: String?,
    private val ordering: String?,
    private val page: String?,
    private val filter: ProductFilter?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Arguments are positional, so their order must match search's parameters; swapping the two
     * Strings or two String? values would still compile.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        searchViewModel.search(
            searchTerm,
            searchCategory,
            searchCategoryId,
            ordering,
            page,
            filter
        )
    }
}
