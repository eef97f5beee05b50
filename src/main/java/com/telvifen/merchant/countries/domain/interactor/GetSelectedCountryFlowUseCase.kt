/*
 * Hands callers the repository's selected-country flow unchanged, so invoking the use case just
 * returns that stream.
 */
package com.telvifen.merchant.countries.domain.interactor

import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.CountriesRepository
import kotlinx.coroutines.flow.Flow

class GetSelectedCountryFlowUseCase(
    private val countriesRepository: CountriesRepository
) {
    operator fun invoke(): Flow<Country> {
        return countriesRepository.selectedCountry
    }
}
