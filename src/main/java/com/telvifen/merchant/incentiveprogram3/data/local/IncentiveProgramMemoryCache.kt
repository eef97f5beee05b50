/*
 * Keeps incentive programs in memory per country, built with a five-minute millisecond value. Both
 * get and set turn the country into a key the same way, so a program stored for a country is found
 * again by its ISO3 code.
 */
package com.telvifen.merchant.incentiveprogram3.data.local

import com.telvifen.cache.MemoryCache
import com.telvifen.country.model.Country
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram

class IncentiveProgramMemoryCache {

    private val programCache: MemoryCache<IncentiveProgramCacheKey, IncentiveProgram> =
        MemoryCache(FIVE_MINUTES_IN_MILLIS)

    /**
     * Returns null when the cache gives no program for that key.
     */
    fun get(country: Country): IncentiveProgram? {
        return programCache.get(key = country.asKey())
    }

    fun set(country: Country, program: IncentiveProgram) {
        programCache.set(country.asKey(), program)
    }
}
