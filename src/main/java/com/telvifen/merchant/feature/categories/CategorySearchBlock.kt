/*
 * Runs a product search for the selected fourth-level category, with the sort order and filter
 * fixed when the block is built.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.search.domain.model.SearchSorting
import kotlinx.coroutines.CoroutineScope

internal class CategorySearchBlock(private val viewModel: ProductsCategorySearchViewModel, private val level4SelectedCategory: DisplayableCategory, private val sortBy: SearchSorting, private val filter: ProductFilter) {
    suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused, and only the category id is passed on.
        viewModel.search(level4SelectedCategory.id, sortBy, filter)
    }
}
