/*
 * Registers a Kodein module that builds the selected-country use case from whichever
 * CountriesRepository the container supplies.
 */
package com.telvifen.merchant.countries.domain.di

import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.countries.domain.interactor.GetSelectedCountryFlowUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object CountriesDomainDI {
    val module = DI.Module("Countries Domain DI") {
        // bindProvider creates a new use case on every lookup instead of sharing one instance.
        bindProvider {
            val countriesRepository: CountriesRepository = instance()
            GetSelectedCountryFlowUseCase(countriesRepository)
        }
    }
}
