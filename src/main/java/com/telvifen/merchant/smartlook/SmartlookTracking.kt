/*
 * Passes the app's tracking calls to the Smartlook SDK. initialize stores the build version code
 * and name as user properties, then reads the device ID off the main thread and stores it as the
 * UI_SESSION property once it arrives. setUserProperties sets the user identifier to tagerId and
 * writes profile fields as string properties. The property setters and trackEvent convert values
 * with toString before handing them to the SDK. Recording starts only when record calls start,
 * separately from initialize.
 */
package com.telvifen.merchant.smartlook

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.cyvazo.android.core.api.Smartlook
import com.cyvazo.android.core.api.model.Properties
import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.Property
import com.telvifen.merchant.tracking.Tracking
import com.telvifen.merchant.utils.BuildInfo

class SmartlookTracking(private val smartlook: Smartlook, private val buildInfo: BuildInfo, private val deviceInfoRepository: DeviceInfoRepository) :
    Tracking {
    override fun initialize() {
        smartlook.user.properties
            .putString(Property.APP_VERSION_CODE.toString(), buildInfo.appVersionCode.toString())
        smartlook.user.properties
            .putString(Property.APP_VERSION_NAME.toString(), buildInfo.appVersionName)
        // The device ID is read in a coroutine on the IO scheduler and delivered on the main
        // scheduler, so initialize returns before UI_SESSION is set and later property writes may
        // land first.
        singleFromCoroutine { deviceInfoRepository.getDeviceID() }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onSuccess = {
                smartlook
                    .user
                    .properties
                    .putString(Property.UI_SESSION.toString(), it)
            }, onError = {
                // A failed device ID lookup is ignored.
            })
    }

    fun record() {
        smartlook.start()
    }

    override fun setUserProperties(
        userId: String,
        tagerId: Long,
        email: String,
        firstName: String,
        totalOrders: Int,
        totalDeliveredOrders: Int,
        joiningDate: String
    ) {
        // The identifier is tagerId in decimal form, so 42 becomes "42", and userId is never sent.
        smartlook.user.identifier = tagerId.toString()

        smartlook
            .user
            .properties
            .putString(Property.EMAIL.toString(), email)
        smartlook.user.properties.putString(Property.FIRST_NAME.toString(), firstName)
        smartlook.user.properties.putString(Property.TOTAL_ORDERS.toString(), totalOrders.toString())
        smartlook.user.properties.putString(
            Property.TOTAL_DELIVERED_ORDERS.toString(),
            totalDeliveredOrders.toString()
        )
        smartlook.user.properties.putString(Property.JOINING_DATE.toString(), joiningDate)
    }

    /**
     * A non-string value is stored as its toString form, so an Int 3 is stored as "3".
     */
    override fun setUserProperty(property: Property, value: Any) {
        smartlook.user.properties
            .putString(property.toString(), value.toString())
    }

    override fun setUserProperty(property: String, value: Any) {
        // Unlike the Property overload, the key is used exactly as given.
        smartlook.user.properties.putString(property, value.toString())
    }

    override

    fun trackEvent(event: Event, eventArgs: Map<String, Any>) {
        // A constant named ORDER_PLACED would be sent as "order_placed".
        val eventName = event.name.lowercase()
        val properties = Properties()
        // Every argument value is flattened with toString, so a nested list or map arrives as its
        // string representation.
        eventArgs.forEach { (key, value) ->
            properties.putString(key, value.toString())
        }
        smartlook.trackEvent(eventName, properties)
    }
}
