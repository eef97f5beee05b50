/*
 * Contract for obtaining an identifier for this device, suspending while it does.
 */
package com.telvifen.deviceinfo.domain

interface DeviceInfoRepository {
    suspend fun getDeviceID(): String
}
