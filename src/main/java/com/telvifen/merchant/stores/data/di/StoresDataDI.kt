/*
 * Registers the stores data layer with Kodein. The memory cache and the API client are singletons,
 * and each lookup of the repository builds a new implementation over those shared instances.
 * HttpClient, DataDispatcher and CountryPreferenceManager are not bound here, so another module in
 * the same container must supply them.
 */
package com.telvifen.merchant.stores.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.stores.data.StoresRepositoryImpl
import com.telvifen.merchant.stores.data.local.StoresMemoryCache
import com.telvifen.merchant.stores.data.remote.StoresApi
import com.telvifen.merchant.stores.domain.StoresRepository
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object StoresDataDI {
    val module = DI.Module("Stores Data DI") {
        bindSingleton<StoresMemoryCache> {
            StoresMemoryCache()
        }
        bindSingleton<StoresApi> {
            StoresApi(
                httpClient = instance<HttpClient>(),
                dispatcher = instance<DataDispatcher>(),
            )
        }
        // Because this is a provider, every retrieval returns a fresh repository, and cached
        // stores outlive it only because the StoresMemoryCache it receives is a singleton.
        bindProvider<StoresRepository> {
            StoresRepositoryImpl(
                storesApi = instance<StoresApi>(),
                cache = instance<StoresMemoryCache>(),
                countryPreferenceManager = instance<CountryPreferenceManager>(),
            )
        }
    }
}
