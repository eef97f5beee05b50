/*
 * Sends a GET for the given path through the injected HttpClient. The reply is typed as an
 * ApiResponse that wraps a list of CountryApi entries.
 */
package com.telvifen.merchant.countries.infrastructure.api

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.countries.infrastructure.api.model.ApiResponse
import com.telvifen.merchant.countries.infrastructure.api.model.CountryApi
import com.telvifen.network.HttpClient

class HttpClientCountriesApi(private val httpClient: HttpClient) {

    fun getSupportedCountries(
        path: String
    ): Single<ApiResponse<List<CountryApi>>> = httpClient.get(path = path)
}
