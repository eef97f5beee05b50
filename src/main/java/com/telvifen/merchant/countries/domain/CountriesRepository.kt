/*
 * Declares the contract for country data: the supported list, one country's financials, and the
 * selected country. The selected country can be read once as a Maybe or followed as a StateFlow,
 * and writes return Completable.
 */
package com.telvifen.merchant.countries.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.model.CountryFinancials
import kotlinx.coroutines.flow.StateFlow

interface CountriesRepository {
    fun getSupportedCountries(): Single<List<Country>>

    fun getCountryFinancials(country: Country): Maybe<CountryFinancials>

    /**
     * An empty Maybe means nothing is selected. GetCurrentCountryUseCase turns that into an error,
     * and GetSelectedCountryUseCase into an empty result.
     */
    fun getSelectedCountry(): Maybe<Country>
    val selectedCountry: StateFlow<Country>

    fun setSelectedCountry(country: Country): Completable

    fun forgetSupportedCountries(): Completable

    fun withSelectedCountryCompletable(onRetrieve: (String?) -> Completable): Completable

    fun observePreferredCountryChange(): Observable<Country>

    fun <T : Any> withSelectedCountry(onRetrieve: (String?) -> Single<T>): Single<T>

}
