/*
 * Serves provinces for a country code, reading the local cache first; on a miss it fetches from
 * the remote API and stores the result under that code.
 */
package com.telvifen.experience.provinces.data

import com.telvifen.experience.provinces.data.local.ProvinceCache
import com.telvifen.experience.provinces.data.local.mapper.transform
import com.telvifen.experience.provinces.data.remote.ProvinceApi
import com.telvifen.experience.provinces.data.remote.mapper.transform as transformRemote
import com.telvifen.experience.provinces.domain.ProvinceRepository
import com.telvifen.experience.provinces.domain.entity.Province

internal class ProvinceRepositoryImpl(
    private val api: ProvinceApi,
    private val cache: ProvinceCache
) : ProvinceRepository {

    override suspend fun getAllProvinces(countryIsoCode3: String): Array<Province> {
        // A null from the cache means a miss, and only then is the API called.
        return getFromCache(countryIsoCode3) ?: fetchFromApi().also {
            // The array is converted with the local mapper before saving, so the cache holds its
            // own form.
            cache.set(countryIsoCode3, it.transform())
        }
    }

    private suspend fun fetchFromApi(): Array<Province> {
        return api.getProvinces().transformRemote()
    }

    private fun getFromCache(countryIsoCode3: String): Array<Province>? {
        return cache.get(countryIsoCode3)?.transform()
    }
}
