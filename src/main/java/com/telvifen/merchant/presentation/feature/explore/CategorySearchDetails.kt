/*
 * Holds the query parameters for one category search (term, paging, sorting) plus a display title,
 * and serves as one kind of CategoryDetails.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm

data class CategorySearchDetails(
    val searchTerm: SearchTerm,
    val page: Int,
    val pageSize: Int,
    val sortBy: SearchSorting,
    val title: String
) : CategoryDetails {

    /**
     * True only when the search term's commercial category id equals the pre-order category's id.
     */
    fun isPreOrder(): Boolean {
        return searchTerm.commercialCategoryId == Category.PreOrder.categoryId
    }

    companion object {
        /**
         * Defaults: blank search term, page 1, ten results per page, sorted by introduction time
         * and an empty title.
         */
        fun empty(): CategorySearchDetails {
            return CategorySearchDetails(
                searchTerm = SearchTerm(),
                page = 1,
                pageSize = 10,
                sortBy = SearchSorting.INTRODUCED_AT,
                title = ""
            )
        }
    }
}
