/*
 * Keeps each SKU's stock availability in memory with a two-minute maximum age, shorter than the
 * product cache's five; operator get and set allow cache[Key(sku)] syntax.
 */
package com.telvifen.merchant.product.data.local

import com.telvifen.cache.MemoryCache
import com.telvifen.merchant.product.domain.entity.StockAvailability
import kotlin.time.Duration.Companion.minutes

class ProductStockAvailabilityCache {
    data class Key(val sku: String)

    private val memoryCache = MemoryCache<Key, StockAvailability>(maxAgeInMilliseconds = 2.minutes.inWholeMilliseconds.toDouble())

    operator fun get(key: Key): StockAvailability? {
        return memoryCache.get(key)
    }

    operator fun set(key: Key, stockAvailability: StockAvailability) {
        memoryCache.set(key, stockAvailability)
    }

}
