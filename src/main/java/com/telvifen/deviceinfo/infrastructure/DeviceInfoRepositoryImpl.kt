/*
 * Returns the stored device ID, or creates a random UUID and persists it on first use, so later
 * calls return that same value.
 */
package com.telvifen.deviceinfo.infrastructure

import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.deviceinfo.infrastructure.cache.DeviceIdCache

class DeviceInfoRepositoryImpl(private val deviceIdCache: DeviceIdCache) : DeviceInfoRepository {
    override suspend fun getDeviceID(): String {
        var tempDeviceID: String? = deviceIdCache.get()
        // Both a missing entry (null) and an empty string lead to a new ID being made.
        if (tempDeviceID.isNullOrEmpty()) {
            tempDeviceID = DeviceIdProvider.get()
            deviceIdCache.set(tempDeviceID)
        }

        return tempDeviceID
    }
}
