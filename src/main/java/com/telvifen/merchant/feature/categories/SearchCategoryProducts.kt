package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.search.domain.model.SearchSorting
import kotlinx.coroutines.CoroutineScope

class SearchCategoryProducts(
    private val viewModel: ProductsCategorySearchViewModel,
    private val category: DisplayableCategory
) : suspend CoroutineScope.() -> Unit {
    /**
     * Each run repeats the search for this category's id, always sorted by INTRODUCED_AT.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(category.id, SearchSorting.INTRODUCED_AT)
    }
}
