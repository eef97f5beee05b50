/*
 * Converts between domain Country/VAT pairs and the serializable CountryCache entries, and leaves
 * storage to CountriesCache.
 */
package com.telvifen.merchant.countries.infrastructure.cache

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.telvifen.country.model.Country

import kotlin.Pair

/**
 * Cache countries and VAT rates
 */
class CountriesCacheManager(
    private val countriesCache: CountriesCache
) {
    fun clearSupportedCountries(): Completable {
        return countriesCache.clearSupportedCountries()
    }

    fun getSupportedCountries(): Maybe<List<Pair<Country, Int?>>> {
        // Each stored entry is resolved back to a Country through transform, and an empty Maybe
        // stays empty.
        return countriesCache.getSupportedCountries().map { list -> list.map { it.transform() } }
    }

    fun setSupportedCountries(countries: List<Pair<Country, Int?>>): Completable {
        // Only each country's isoCode3 and VAT are stored, and the Country is resolved again on
        // read.
        val mappedCountries = countries.map { CountryCache(it.first.isoCode3, it.second) }
        return countriesCache.setSupportedCountries(mappedCountries)
    }
}
