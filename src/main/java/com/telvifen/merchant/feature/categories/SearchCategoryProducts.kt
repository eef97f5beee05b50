/*
 * Asks the view model to search one category's products, sorted by introduction time. The
 * coroutine scope argument is not used.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.search.domain.model.SearchSorting
import kotlinx.coroutines.CoroutineScope

internal class SearchCategoryProducts(
    private val viewModel: ProductsCategorySearchViewModel,
    private val category: DisplayableCategory
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Only the category id is sent; the name and other fields play no part in the query.
        viewModel.search(category.id, SearchSorting.INTRODUCED_AT)
    }
}
