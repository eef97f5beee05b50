/*
 * Fetches supported countries by passing the fixed COUNTRIES_PATH to HttpClientCountriesApi, which
 * sends the request. The caller gets back a Reaktive Single of the wrapped CountryApi list.
 */
package com.telvifen.merchant.countries.infrastructure.api

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.countries.infrastructure.api.model.ApiResponse
import com.telvifen.merchant.countries.infrastructure.api.model.CountryApi

class CountriesApi(
    private val httpClientCountriesApi: HttpClientCountriesApi
) {
    companion object {
        const val COUNTRIES_PATH = "api/countries"
    }

    fun getSupportedCountries(): Single<ApiResponse<List<CountryApi>>> {
        return httpClientCountriesApi.getSupportedCountries(COUNTRIES_PATH)
    }
}
