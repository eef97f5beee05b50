/*
 * Looks up and stores order summaries in memory, passing each get and set straight to the wrapped
 * MemoryCache.
 */
package com.telvifen.order.infrastructure.cache

import com.soywiz.klock.DateTime
import com.telvifen.cache.MemoryCache
import com.telvifen.country.model.Country
import com.telvifen.order.domain.model.OrderSummary

class OrderSummaryMemoryCache(
    private val cache: MemoryCache<Key, OrderSummary>
) {
    fun get(key: Key): OrderSummary? {
        return cache.get(key)
    }

    fun set(key: Key, summary: OrderSummary) {
        return cache.set(key, summary)
    }

    /**
     * As a data class, its equality and hash cover all three fields, so nulls match like any other
     * value and Key(null, null, null) names one entry.
     */
    data class Key(
        val country: Country?,
        val fromDate: DateTime?,
        val toDate: DateTime?
    )
}
