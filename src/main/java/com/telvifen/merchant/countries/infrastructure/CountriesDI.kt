/*
 * Registers the countries API clients, cache helpers, repository and use cases as one Kodein
 * module, which a container must import before these types resolve. Each instance() argument is
 * looked up by type when its binding is built.
 */
package com.telvifen.merchant.countries.infrastructure

import com.telvifen.country.GetSupportedNationalities
import com.telvifen.country.GetSupportedPhoneCountriesUseCase
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.countries.domain.GetVatForSelectedCountryUseCase
import com.telvifen.merchant.countries.infrastructure.api.CountriesApi
import com.telvifen.merchant.countries.infrastructure.api.HttpClientCountriesApi
import com.telvifen.merchant.countries.infrastructure.cache.CountriesCache
import com.telvifen.merchant.countries.infrastructure.cache.CountriesCacheManager
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object CountriesDI {
    val module =
        DI
            .Module("Countries Infrastructure Module") {
                // Provider bindings build a new object on every request, so nothing here keeps
                // state between lookups.
                bindProvider { HttpClientCountriesApi(instance()) }
                bindProvider { CountriesApi(instance()) }
                bindProvider { CountriesCacheManager(instance()) }
                // A singleton is built once, on first request, so every consumer shares one
                // repository and the CountriesCacheManager made inline here, not the one from its
                // provider binding.
                bindSingleton<CountriesRepository> {
                    CountriesRepositoryImpl(
                        instance(),
                        instance(),
                        CountriesCacheManager(instance()),
                    )
                }
                bindProvider { CountriesCache(instance()) }
                bindProvider { GetSelectedCountryUseCase(instance()) }
                bindProvider { GetVatForSelectedCountryUseCase(instance()) }
                bindProvider { GetCurrentCountryUseCase(instance()) }
                // These constructors take no arguments, so nothing is resolved from the container.
                bindProvider { GetSupportedPhoneCountriesUseCase() }
                bindProvider { GetSupportedNationalities() }
            }
}
