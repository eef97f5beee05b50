/*
 * Keeps each country's provinces in a memory cache and a disk cache, handed in by the caller, with
 * country-name overloads that build the key.
 */
package com.telvifen.experience.provinces.data.local

import com.telvifen.experience.cache.LocalCacheStrategy
import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.experience.cache.memory.MemoryCache
import com.telvifen.experience.provinces.data.local.model.ProvinceModel

internal class ProvinceCache(
    override val memoryCache: MemoryCache<Key, Array<ProvinceModel>>,
    override val diskCache: DiskCache<Key, Array<ProvinceModel>>,
) : LocalCacheStrategy<ProvinceCache.Key, Array<ProvinceModel>> {
    /**
     * Delegates to the inherited get with a key holding only the country, so callers never build
     * Key themselves.
     */
    fun get(country: String) = get(Key(country = country))

    fun set(country: String, provinces: Array<ProvinceModel>) = set(Key(country = country), provinces)

    /**
     * Data-class equality compares both fields, so two keys with the same country and the default
     * type match.
     */
    data class Key(
        val type: String = "Provinces",
        val country: String,
    )
}
