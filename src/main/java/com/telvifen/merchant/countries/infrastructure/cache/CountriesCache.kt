/*
 * Persists the supported-country list in Settings under one fixed key, encoding it as a list of
 * CountryCache entries. Clearing, reading and writing are each returned as Reaktive results.
 */
package com.telvifen.merchant.countries.infrastructure.cache

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.persistence.Settings

import kotlinx.serialization.builtins.ListSerializer

class CountriesCache(private val settings: Settings) {

    fun clearSupportedCountries(): Completable {
        return settings.clearSetting(COUNTRIES_CACHE_KEY)
    }

    /**
     * Uses the same list serializer as setSupportedCountries, so entries written there can be read
     * back here.
     */
    fun getSupportedCountries(): Maybe<List<CountryCache>> {
        return settings.getSetting(
            COUNTRIES_CACHE_KEY,
            ListSerializer(CountryCache.serializer())
        )
    }

    fun setSupportedCountries(countries: List<CountryCache>): Completable {
        return settings.putSetting(
            COUNTRIES_CACHE_KEY,
            countries,
            ListSerializer(CountryCache.serializer())
        )
    }

    companion object {

        /**
         * Shared by clear, get and set, so clearing removes exactly what set stored.
         */
        private const val COUNTRIES_CACHE_KEY = "COUNTRIES_CACHE_KEY"
    }
}
