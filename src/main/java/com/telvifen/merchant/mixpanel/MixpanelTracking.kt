/*
 * Sends analytics to Mixpanel and attaches build, locale, device id and user profile values as
 * super properties that go with later tracked events. initialize starts a locale subscription and
 * reads the device id off the main thread. setUserProperties identifies the user by tagerId and
 * stores profile values. trackEvent sends only while mixpanel.people.isIdentified is true, and
 * setUserProperties is where identify is called, so events tracked before it are dropped.
 */
package com.telvifen.merchant.mixpanel

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.Property
import com.telvifen.merchant.tracking.Tracking
import com.telvifen.merchant.utils.BuildInfo
import kotlin.collections.mapOf

class MixpanelTracking(
    private val mixpanel: MixpanelAPI,
    private val buildInfo: BuildInfo,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val localeManager: LocaleManager,
) : Tracking {
    /**
     * Each locale emission registers version code, version name and locale together; registering a
     * key again replaces its earlier value.
     */
    private fun listenToLocaleChanges() {
        localeManager.listenToLocaleChanges().subscribe { locale ->
            mixpanel.registerSuperPropertiesMap(
                mapOf(
                    Property.APP_VERSION_CODE.toString() to buildInfo.appVersionCode.toString(),
                    Property.APP_VERSION_NAME.toString() to buildInfo.appVersionName,
                    Property.LOCALE.toString() to locale.value,
                ),
            )
        }
    }

    override fun initialize() {
        listenToLocaleChanges()

        // The device id is read on ioScheduler and registered back on mainScheduler under the
        // UI_SESSION key.
        singleFromCoroutine { deviceInfoRepository.getDeviceID() }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                onError = {
                    // Failing to read the device id is ignored
                },
                onSuccess = { sessionID ->
                    mixpanel.registerSuperPropertiesMap(mapOf(Property.UI_SESSION.toString() to sessionID))
                },
            )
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
        // Both the people profile and the event stream use tagerId as the distinct id.
        mixpanel.people.identify(tagerId.toString())
        mixpanel.identify(tagerId.toString())

        // The order totals are registered as Int values, while both setUserProperty overloads
        // register values as strings.
        mixpanel.registerSuperPropertiesMap(
            mapOf(
                Property.EMAIL.toString() to email,
                Property.FIRST_NAME.toString() to firstName,
                Property.TOTAL_ORDERS.toString() to totalOrders,
                Property.TOTAL_DELIVERED_ORDERS.toString() to totalDeliveredOrders,
                Property.JOINING_DATE.toString() to joiningDate,
            ),
        )
    }

    override fun setUserProperty(
        property: Property,
        value: Any,
    ) {
        mixpanel.registerSuperPropertiesMap(mapOf(property.toString() to value.toString()))
    }

    override fun trackEvent(
        event: Event,
        eventArgs: Map<String, Any>,
    ) {
        if (mixpanel.people.isIdentified) {
            // The event name is lowercased, so a name like ORDER_PLACED is sent as order_placed.
            mixpanel.trackMap(event.name.lowercase(), eventArgs)
        }
    }

    override fun setUserProperty(
        property: String,
        value: Any,
    ) {
        // Works like the Property overload but takes a raw key, so callers can set keys that
        // Property does not define.
        mixpanel.registerSuperPropertiesMap(mapOf(property to value.toString()))
    }
}
