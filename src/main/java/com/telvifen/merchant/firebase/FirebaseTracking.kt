/*
 * Feeds app tracking into FirebaseAnalytics. initialize sets user properties from locale changes,
 * the device ID and build info, setUserProperties records the user's details, and trackEvent logs
 * events. Every property name, property value and event name passes through the FirebaseTrackingKt
 * helpers, which turn it into a string and shorten it before it reaches FirebaseAnalytics.
 */
package com.telvifen.merchant.firebase

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.Property
import com.telvifen.merchant.tracking.Tracking
import com.telvifen.merchant.utils.BuildInfo

class FirebaseTracking(
	private val firebaseAnalytics: FirebaseAnalytics,
	private val buildInfo: BuildInfo,
	private val deviceInfoRepository: DeviceInfoRepository,
	private val localeManager: LocaleManager
) : Tracking {
	override fun initialize() {
		// Keeps the LOCALE property in step with each locale the manager emits, for as long as the
		// subscription lives.
		localeManager.listenToLocaleChanges()
			.subscribe(onNext = {
				setUserProperty(Property.LOCALE, it.value)
			})
		// The device ID is read in a coroutine on the IO scheduler and applied on the main
		// scheduler. A failure is swallowed, which leaves UI_SESSION unset.
		singleFromCoroutine { deviceInfoRepository.getDeviceID() }.subscribeOn(ioScheduler)
			.observeOn(mainScheduler)
			.subscribe(onError = {},
				onSuccess = {
					setUserProperty(Property.UI_SESSION, it)
				})
		setUserProperty(Property.APP_VERSION_NAME, buildInfo.appVersionName)
		setUserProperty(Property.APP_VERSION_CODE, buildInfo.appVersionCode)
	}

	override fun setUserProperties(
		userId: String,
		tagerId: Long,
		email: String,
		firstName: String,
		totalOrders: Int,
		totalDeliveredOrders: Int,
		joiningDate: String,
	) {
		// The Firebase user ID is tagerId as a string, so 1234L becomes "1234", and the same value
		// is also stored as the TAGER_ID property.
		firebaseAnalytics.setUserId(tagerId.toString())
		setUserProperty(Property.TAGER_ID, tagerId)
		setUserProperty(Property.EMAIL, email)
		setUserProperty(Property.FIRST_NAME, firstName)
		setUserProperty(Property.TOTAL_ORDERS, totalOrders)
		setUserProperty(Property.TOTAL_DELIVERED_ORDERS, totalDeliveredOrders)
		setUserProperty(Property.JOINING_DATE, joiningDate)
	}

	override fun setUserProperty(property: Property, value: Any) {
		firebaseAnalytics.setUserProperty(
			property.toUserPropertyName(),
			value.toUserPropertyValue()
		)
	}

	override fun setUserProperty(property: String, value: Any) {
		firebaseAnalytics.setUserProperty(
			property.toUserPropertyName(),
			value.toUserPropertyValue()
		)
	}

	override fun trackEvent(event: Event, eventArgs: Map<String, Any>) {
		firebaseAnalytics.logEvent(event.toEventName(), eventArgs.toBundle())
	}
}
