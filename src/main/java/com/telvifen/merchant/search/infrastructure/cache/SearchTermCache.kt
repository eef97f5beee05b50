/*
 * Reaktive contract for the stored search history: append a term, read the whole list, or clear
 * it. In the implementation, the newest term comes last.
 */
package com.telvifen.merchant.search.infrastructure.cache

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.search.infrastructure.cache.model.CachedSearchTerm

interface SearchTermCache {
    fun appendSearchTerm(searchTerm: CachedSearchTerm): Completable

    /**
     * Completes empty when nothing was searched yet.
     */
    fun getSearchTerms(): Maybe<List<CachedSearchTerm>>
    fun clearSearchTerms(): Completable
}
