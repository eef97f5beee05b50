/*
 * Caches store lists in memory per country, keyed by the country's isoCode3, with a five-hour
 * maximum age. get accepts a null country and looks up a null key, while set always needs a
 * country.
 */
package com.telvifen.merchant.stores.data.local

import com.telvifen.cache.MemoryCache
import com.telvifen.country.model.Country
import com.telvifen.merchant.stores.domain.entity.Store
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Five hours converted to 18,000,000 milliseconds, passed as a Double because MemoryCache takes
 * its max age that way.
 */
private val FIVE_HOURS_IN_MILLIS = 5.toDuration(DurationUnit.HOURS).inWholeMilliseconds.toDouble()

internal class StoresMemoryCache {
    private val cache = MemoryCache<Key?, List<Store>>(maxAgeInMilliseconds = FIVE_HOURS_IN_MILLIS)

    private data class Key(val countryCode: String)

    private fun Country.asKey() = Key(isoCode3)

    fun get(country: Country?): List<Store>? {
        return cache.get(country?.asKey())
    }

    fun set(country: Country, stores: List<Store>) {
        cache.set(country.asKey(), stores)
    }
}
