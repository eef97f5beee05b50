/*
 * Registers Kodein bindings for the provinces data layer: the repository and API are built anew on
 * each request, while ProvinceCache is a single shared object backed by a one-day memory cache and
 * a seven-day disk cache of province arrays.
 */
package com.telvifen.experience.provinces.data.di

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.experience.cache.memory.MemoryCache
import com.telvifen.experience.provinces.data.ProvinceRepositoryImpl
import com.telvifen.experience.provinces.data.local.ProvinceCache
import com.telvifen.experience.provinces.data.local.model.ProvinceModel
import com.telvifen.experience.provinces.data.remote.ProvinceApi
import com.telvifen.experience.provinces.domain.ProvinceRepository
import kotlinx.serialization.builtins.ArraySerializer
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ProvincesDataDI {
    val module =
        DI.Module("Provinces Data DI") {
            bindProvider<ProvinceRepository> { ProvinceRepositoryImpl(instance(), instance()) }
            bindProvider<ProvinceApi> { ProvinceApi(instance()) }
            // Bound as a singleton, so every lookup receives the same ProvinceCache object.
            bindSingleton<ProvinceCache> { ProvinceCache(instance(), instance()) }
            bindProvider<MemoryCache<ProvinceCache.Key, Array<ProvinceModel>>> {
                // The duration is passed in milliseconds: one day is 86,400,000 ms.
                MemoryCache(1.toDuration(DurationUnit.DAYS).inWholeMilliseconds)
            }
            bindProvider<DiskCache<ProvinceCache.Key, Array<ProvinceModel>>> {
                // Seven days is 604,800,000 ms, and ArraySerializer lets kotlinx.serialization
                // write and read whole Array<ProvinceModel> values.
                DiskCache(7.toDuration(DurationUnit.DAYS).inWholeMilliseconds, ArraySerializer(ProvinceModel.serializer()))
            }
        }
}
