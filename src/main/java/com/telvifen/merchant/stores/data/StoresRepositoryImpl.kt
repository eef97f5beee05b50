/*
 * Serves each country's linked stores from an in-memory cache and fills it from the API on a miss.
 * One API fetch returns stores for all markets. It splits them by supported country, matching each
 * store's market against the country's ISO 3 code, and writes one list per country into the cache.
 * Linking and unlinking call the API and then fetch again so the cache reflects the change, while
 * pushing a product leaves the cache untouched.
 */
package com.telvifen.merchant.stores.data

import com.telvifen.country.CountryProvider
import com.telvifen.country.model.Country
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.stores.data.local.StoresMemoryCache
import com.telvifen.merchant.stores.data.remote.StoresApi
import com.telvifen.merchant.stores.data.remote.models.ApiProvider
import com.telvifen.merchant.stores.domain.StoresRepository
import com.telvifen.merchant.stores.domain.entity.Store

internal class StoresRepositoryImpl(
    private val storesApi: StoresApi,
    private val cache: StoresMemoryCache,
    private val countryPreferenceManager: CountryPreferenceManager,
) : StoresRepository {
    private suspend fun fetchFromApiAndCache(currentCountry: Country?): List<Store> {
        forceGetFromApi()
        // If the country still has no cache entry after the refresh, the caller gets an empty list
        // rather than null.
        return cache.get(currentCountry) ?: listOf()
    }

    private suspend fun forceGetFromApi() {
        val stores = storesApi.getStores()
        // Every supported country is set on each fetch, including countries with no matching
        // stores, which receive an empty list.
        CountryProvider().getSupportedCountries().forEach {
            cache.set(
                it,
                stores
                    .filter { pair -> pair.market == it.isoCode3 }
                    .map { storeModel ->
                        Store(
                            id = storeModel.storeId,
                            provider =
                                when (storeModel.provider) {
                                    ApiProvider.ZID -> Store.Provider.Zid
                                    ApiProvider.YOUCAN -> Store.Provider.YouCan
                                },
                        )
                    },
            )
        }
    }

    private fun getSelectedCountry() =
        countryPreferenceManager.getCurrentCountry()

    override suspend fun getLinkedStores(): List<Store> {
        val currentCountry = getSelectedCountry()
        // A cache hit avoids the network, while a miss refreshes every country and then returns
        // this country's list. The selected country is read anew on each call.
        return cache.get(currentCountry) ?: fetchFromApiAndCache(currentCountry)
    }

    override suspend fun linkStore(
        provider: Store.Provider,
        linkingCode: String,
    ) {
        // This mapping is the reverse of the one in forceGetFromApi, so adding a provider means
        // updating both when blocks.
        val apiProvider =
            when (provider) {
                Store.Provider.Zid -> ApiProvider.ZID
                Store.Provider.YouCan -> ApiProvider.YOUCAN
            }
        storesApi.linkStore(apiProvider, linkingCode)
        // The refresh runs only after the API call returns, so if linking throws, the cache keeps
        // its old lists.
        forceGetFromApi()
    }

    override suspend fun unlinkStore(storeId: String) {
        storesApi.unlinkStore(storeId)
        forceGetFromApi()
    }

    override suspend fun pushProductToStore(
        storeId: String,
        productSku: String,
        provider: Store.Provider,
    ) {
        val apiProvider =
            when (provider) {
                Store.Provider.Zid -> ApiProvider.ZID
                Store.Provider.YouCan -> ApiProvider.YOUCAN
            }
        // No refresh follows, because pushing a product does not change which stores are linked.
        storesApi.pushProductToStore(storeId, productSku, apiProvider)
    }
}
