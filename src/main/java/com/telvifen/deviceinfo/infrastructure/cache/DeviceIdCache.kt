/*
 * Reads and writes the device ID as a serialized string under one fixed settings key, blocking the
 * caller until each reactive settings operation completes.
 */
package com.telvifen.deviceinfo.infrastructure.cache

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.merchant.persistence.Settings
import kotlinx.serialization.builtins.serializer

class DeviceIdCache(private val settings: Settings) {
    companion object {
        private const val TEMP_DEVICE_ID_KEY = "TEMP_DEVICE_ID_KEY"
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    fun get(): String? {
        return settings.getSetting(TEMP_DEVICE_ID_KEY, String.serializer())
            .blockingGet()
    }

    /**
     * Overwrites any earlier ID stored under the same key.
     */
    fun set(tempDeviceID: String) {
        settings.putSetting(TEMP_DEVICE_ID_KEY, tempDeviceID, String.serializer())
            .blockingAwait()
    }
}
