/*
 * Keeps search results in memory with a five-minute maximum age; operator get and set allow
 * cache[key] syntax.
 */
package com.telvifen.merchant.product.data.local

import com.telvifen.cache.MemoryCache
import com.telvifen.product.domain.model.VariantGroup
import kotlin.time.Duration.Companion.minutes

class ProductCache {
    /**
     * A data class, so keys match field by field, nulls included; a different page or country is a
     * separate entry.
     */
    data class Key(
            val country: String?,
            val query: String?,
            val categoryId: String?,
            val sortBy: String,
            val isLockedOnly: Boolean,
            val page: Int?,
            val pageSize: Int?
    )

    private val memoryCache = MemoryCache<Key, List<VariantGroup>>(maxAgeInMilliseconds = 5.minutes.inWholeMilliseconds.toDouble())

    operator fun get(key: Key): List<VariantGroup>? {
        return memoryCache.get(key)
    }

    operator fun set(key: Key, products: List<VariantGroup>) {
        memoryCache.set(key, products)
    }
}
