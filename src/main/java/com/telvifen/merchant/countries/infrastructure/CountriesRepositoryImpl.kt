/*
 * Keeps track of the merchant's selected country and serves the list of supported countries along
 * with each country's financials. Selection reads and writes go through the preference manager. A
 * successful write is then pushed to a subject and to a state flow so that observers see it.
 * Country lists are read from the cache first. If the cache misses, the list comes from the API
 * and is written to the cache before it is returned. forgetSupportedCountries clears that cache.
 */
package com.telvifen.merchant.countries.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.onErrorResumeNext
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.subject.publish.PublishSubject
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.countries.domain.model.CountryFinancials
import com.telvifen.merchant.countries.infrastructure.api.CountriesApi
import com.telvifen.merchant.countries.infrastructure.api.transform
import com.telvifen.merchant.countries.infrastructure.cache.CountriesCacheManager
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CountriesRepositoryImpl(
    private val countryPreferenceManager: CountryPreferenceManager,
    private val countriesApi: CountriesApi,
    private val countriesCache: CountriesCacheManager
) : CountriesRepository {

    /**
     * A publish subject delivers only to current subscribers, so late subscribers miss earlier
     * selections. The selectedCountry state flow, by contrast, always holds the latest one.
     */
    private val selectedCountrySubject = PublishSubject<Country>()
    /**
     * Because of lazy, the stored country is read on first use (from selectedCountry or from
     * setSelectedCountry), not when the repository is built.
     */
    private val mutableSelectedCountry: MutableStateFlow<Country> by lazy {
        // With no stored country this starts at Egypt, the country library's default.
        MutableStateFlow(countryPreferenceManager.getCurrentCountry() ?: Egypt())
    }


    override val selectedCountry: StateFlow<Country> by lazy { mutableSelectedCountry.asStateFlow() }

    override fun getSelectedCountry(): Maybe<Country> {
        return countryPreferenceManager.getSelectedCountry()
    }

    /**
     * Both notifications run only after the preference write completes. If the write fails,
     * neither the subject nor the flow changes.
     */
    override fun setSelectedCountry(country: Country): Completable {
        return countryPreferenceManager.setSelectedCountry(country)
            .doOnAfterComplete {
                selectedCountrySubject.onNext(country)
                mutableSelectedCountry.value = country
            }
    }

    /**
     * Emits only selections made through setSelectedCountry, never the initially stored country.
     */
    override fun observePreferredCountryChange(): Observable<Country> {
        return selectedCountrySubject
    }

    override fun <T : Any> withSelectedCountry(onRetrieve: (String?) -> Single<T>): Single<T> {
        return countryPreferenceManager
            .withSelectedCountry { countryIsoCode3 ->
                onRetrieve(countryIsoCode3)
            }
    }

    override fun withSelectedCountryCompletable(onRetrieve: (String?) -> Completable): Completable {
        return countryPreferenceManager
            .withSelectedCountryCompletable { countryIsoCode3 ->
                onRetrieve(countryIsoCode3)
            }
    }

    /**
     * Keeps the order of the cache or API list and drops the fee values.
     */
    override fun getSupportedCountries(): Single<List<Country>> {
        return getCountriesFromApiOrCache()
            .map { countriesWithFinancials ->
                countriesWithFinancials.map { it.first }
            }
    }

    /**
     * The destructured country is local to the map lambda, so firstOrNull compares against the
     * parameter. For example, with [(A, 3), (B, null)], asking for B emits
     * CountryFinancials(B.isoCode3, null), while asking for C completes empty.
     */
    override fun getCountryFinancials(country: Country): Maybe<CountryFinancials> {
        return getCountriesFromApiOrCache()
            .map { countriesWithFinancials ->
                countriesWithFinancials
                    .map { (country, codPaymentFeesPercentage) ->
                        CountryFinancials(
                            country.isoCode3,
                            codPaymentFeesPercentage
                        )
                    }
                    .firstOrNull { it.isoCode3 == country.isoCode3 }
            }.notNull()
    }

    // Uses the cached countries; on a cache miss or error, loads them from the API and caches them.
    private fun getCountriesFromApiOrCache(): Single<List<Pair<Country, Int?>>> {
        // A cache error becomes empty, so it also triggers the API path. If the cache write fails,
        // the whole result fails even though the API call succeeded.
        return countriesCache.getSupportedCountries()
            .onErrorResumeNext { maybeOfEmpty() }
            .switchIfEmpty(
                countriesApi
                    .getSupportedCountries()
                    .map { countriesResponse ->
                        countriesResponse.data.map { countryResponse ->
                            countryResponse.transform()
                        }
                    }
                    .flatMap { countriesWithFinancials ->
                        countriesCache.setSupportedCountries(countriesWithFinancials)
                            .asSingle(countriesWithFinancials)
                    }
            )
    }

    /**
     * After this completes, the next list or financials request misses the cache and loads from
     * the API.
     */
    override fun forgetSupportedCountries(): Completable = countriesCache.clearSupportedCountries()

}
