/*
 * Carries the query, sort order, page number, page size and optional filter that SearchPaginator
 * passes straight to the product search.
 */
package com.telvifen.merchant.presentation.feature.search

import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm

data class SearchPaginatorInput(
    val searchingTerm: SearchTerm,
    val sorting: SearchSorting,
    val page: Int,
    val pageSize: Int,
    val productFilter: ProductFilter?
)
