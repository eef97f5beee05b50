/*
 * Sends the device's push token to the fixed profile device-token endpoint by handing that path
 * and the token to the HTTP-level client, which builds and runs the request.
 */
package com.telvifen.merchant.firebase.api

import com.badoo.reaktive.completable.Completable

internal class FCMDeviceTokenApi(
    private val httpClientFCMDeviceTokenApi: HttpClientFCMDeviceTokenApi,
) {
    fun pushFCMDeviceToken(deviceToken: String): Completable {
        return httpClientFCMDeviceTokenApi.pushFCMDeviceToken(DEVICE_TOKEN_PATH, deviceToken)
    }

    companion object {
        private const val DEVICE_TOKEN_PATH = "/api/user/updateProfileDeviceTokens"
    }
}
