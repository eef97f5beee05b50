/*
 * Passes an FCM device token straight to FCMDeviceTokenApi and returns that call's Completable for
 * the caller to subscribe to.
 */
package com.telvifen.merchant.firebase

import com.badoo.reaktive.completable.Completable
import com.telvifen.merchant.firebase.api.FCMDeviceTokenApi

class FCMDeviceTokenRepository internal constructor(private val fcmDeviceTokenApi: FCMDeviceTokenApi) {
	fun pushFCMDeviceToken(deviceToken: String): Completable {
		return fcmDeviceTokenApi.pushFCMDeviceToken(deviceToken)
	}
}
