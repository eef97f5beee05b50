/*
 * Declares a Kodein module that wires the device-ID repository to a cache backed by Settings.
 */
package com.telvifen.deviceinfo.infrastructure

import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.deviceinfo.infrastructure.cache.DeviceIdCache
import com.telvifen.merchant.persistence.Settings
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DeviceInfoInfrastructureDI {
    val module = DI.Module("Device Info Infrastructure Module") {
        // A provider binding builds a new repository with a newly resolved cache on each lookup.
        bindProvider<DeviceInfoRepository> {
            val cache: DeviceIdCache = instance()
            DeviceInfoRepositoryImpl(cache)
        }

        // A Settings binding must be present in the same container, or resolving the cache fails.
        bindProvider<DeviceIdCache> {
            val settings: Settings = instance()
            DeviceIdCache(settings)
        }
    }
}
