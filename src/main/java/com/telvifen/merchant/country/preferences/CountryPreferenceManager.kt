/*
 * Stores, reads and clears the current user's chosen country as a user property, keyed by that
 * user's id. Each operation first resolves the user from the cache, then calls the properties
 * manager, converting between Country and its stored CountryPreferences form with transform. Reads
 * come out as a Maybe, as a blocking nullable value, or as an ISO3 code passed to a caller's
 * Single or Completable.
 */
package com.telvifen.merchant.country.preferences

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.Single
import com.telvifen.country.model.Country
import com.telvifen.merchant.country.preferences.mapper.transform
import com.telvifen.merchant.country.preferences.model.CountryPreferences
import com.telvifen.merchant.user.infrastructure.UserCache
import com.telvifen.merchant.user.properties.UserPropertiesManager

class CountryPreferenceManager internal constructor(
    private val userPropertiesManager: UserPropertiesManager,
    private val userCache: UserCache,
) {

    /**
     * If the cache yields no user, the Maybe is empty and the Completable completes without
     * clearing anything.
     */
    fun clearSelectedCountry(): Completable {
        return userCache.getUser().flatMapCompletable { user ->
            userPropertiesManager.clearProperty(getCountryKey(user.tagerId))
        }
    }

    /**
     * Blocks the calling thread until the lookup ends; no user, no stored country or any error all
     * give null.
     */
    fun getCurrentCountry(): Country? =
        getSelectedCountry()
            .asSingle(null)
            .onErrorReturnValue(null)
            .blockingGet()

    /**
     * Empty when no user is cached or nothing is stored under that user's key.
     */
    fun getSelectedCountry(): Maybe<Country> {
        return userCache.getUser().flatMap { user ->
            userPropertiesManager.getProperty(
                key = getCountryKey(user.tagerId),
                serializer = CountryPreferences.serializer()
            ).map(CountryPreferences::transform)
        }
    }

    fun setSelectedCountry(country: Country): Completable {
        return userCache.getUser().flatMapCompletable { user ->
            userPropertiesManager.setProperty(
                getCountryKey(user.tagerId),
                country.transform(),
                CountryPreferences.serializer()
            )
        }
    }

    /**
     * Lookup errors reach the returned Single, unlike getCurrentCountry, which turns them into
     * null.
     */
    fun <T> withSelectedCountry(onRetrieve: (String?) -> Single<T>): Single<T> =
        getSelectedCountry().withNullable(onRetrieve)

    fun withSelectedCountryCompletable(onRetrieve: (String?) -> Completable): Completable =
        getSelectedCountry().withNullableCompletable(onRetrieve)

    // No selected country is passed on as a null ISO code
    private fun <T> Maybe<Country>.withNullable(onRetrieve: (String?) -> Single<T>): Single<T> =
        asSingle(null).flatMap { onRetrieve(it?.isoCode3) }

    private fun Maybe<Country>.withNullableCompletable(onRetrieve: (String?) -> Completable): Completable =
        asSingle(null).flatMapCompletable { onRetrieve(it?.isoCode3) }
}

private const val SELECTED_COUNTRY_PROPERTY = "SELECTED_COUNTRY_PROPERTY"

/**
 * For a tagerId of 42 the key is "SELECTED_COUNTRY_PROPERTY_42", so each user keeps a separate
 * selection.
 */
private fun getCountryKey(telvifenId: Long) = "${SELECTED_COUNTRY_PROPERTY}_$telvifenId"
