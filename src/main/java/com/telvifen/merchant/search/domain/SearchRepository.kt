/*
 * Declares the search data contract: a paged, sorted, optionally filtered variant-group search,
 * plus a search-term history that can be stored, read back and cleared.
 */
package com.telvifen.merchant.search.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.product.domain.model.VariantGroup

interface SearchRepository {
    fun searchVariantGroups(
        searchTerm: SearchTerm,
        page: Int,
        pageSize: Int,
        sortBy: SearchSorting,
        filter: ProductFilter? = null
    ): Single<List<VariantGroup>>

    fun rememberSearchTerm(searchTerm: SearchTerm): Completable

    /**
     * Returns a Maybe, so an implementation can complete without emitting any list.
     */
    fun getSearchHistoryTerms(): Maybe<List<SearchTerm>>

    fun clearSearchTermHistory() : Completable
}
