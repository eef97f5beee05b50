/*
 * Keeps the search history as one serialized list under a single settings key. Appending is a
 * read-modify-write: read the list, treat nothing stored as empty, remove an equal term, add the
 * new term at the end, then write. For example, [a, b, c] plus b becomes [a, c, b].
 */
package com.telvifen.merchant.search.infrastructure.cache

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.single.flatMapCompletable
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.search.infrastructure.cache.model.CachedSearchTerm
import kotlinx.serialization.builtins.ListSerializer

class SearchTermCacheImpl(private val settings: Settings) : SearchTermCache {

    /**
     * A term searched again moves to the end instead of being stored twice.
     */
    override fun appendSearchTerm(searchTerm: CachedSearchTerm): Completable =
        getSearchTerms()
            .defaultIfEmpty(emptyList())
            .flatMapCompletable { terms ->
                settings.putSetting(SEARCH_TERMS_KEY, terms - searchTerm + searchTerm, serializer)
            }

    override fun getSearchTerms(): Maybe<List<CachedSearchTerm>> =
        settings.getSetting(SEARCH_TERMS_KEY, serializer)

    override fun clearSearchTerms(): Completable =
        settings.clearSetting(SEARCH_TERMS_KEY)

    /**
     * The key and the list serializer are shared by reads, writes and clears, so they all use the
     * same entry and the same format.
     */
    private companion object {
        const val SEARCH_TERMS_KEY = "SEARCH_TERMS_KEY"
        val serializer = ListSerializer(CachedSearchTerm.serializer())
    }
}
