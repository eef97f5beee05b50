/*
 * Holds one immutable snapshot of a category screen: a loading flag, an optional error message,
 * the shown category with optional third- and fourth-level selections, and the active sort and
 * filter.
 */
package com.telvifen.merchant.presentation.feature.categories

import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.search.domain.model.SearchSorting

data class SecondLevelCategoryScreenState(
    val showLoading: Boolean,
    val showError: String?,
    val secondLevelCategory: DisplayableCategory?,
    val thirdLevelSelectedCategory: DisplayableCategory?,
    val fourthLevelSelectedCategory: DisplayableCategory?,
    val sort: SearchSorting,
    val filter: ProductFilter,
) {
    companion object {
        /**
         * Starting value: loading is on, every category and the error are null, sorting is
         * INTRODUCED_AT and the filter is ProductFilter.All.
         */
        val Initial = SecondLevelCategoryScreenState(
            showLoading = true,
            showError = null,
            secondLevelCategory = null,
            thirdLevelSelectedCategory = null,
            fourthLevelSelectedCategory = null,
            sort = SearchSorting.INTRODUCED_AT,
            filter = ProductFilter.All,
        )
    }
}
