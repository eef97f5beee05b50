/*
 * Implements the app's Tracking interface against Customer.io and sends only profile data.
 * initialize starts a collector that copies each emitted locale into a profile attribute.
 * setUserProperties identifies the user, and Property-keyed values become profile attributes.
 * Event tracking and string-keyed properties are no-ops here.
 */
package com.telvifen.merchant.customerio

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.Property
import com.telvifen.merchant.tracking.Tracking
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CustomerIoTracking(
    private val customerIO: CustomerIO,
    private val localeManager: LocaleManager,
    private val dispatcher: DataDispatcher
) : Tracking {

    private fun trackLocaleChanges() {
        localeManager
            .locale
            .onEach { locale: Locale ->
                setUserProperty(Property.LOCALE, value = locale.value)
            }
            .launchIn(CoroutineScope(dispatcher))
    }

    override fun initialize() {
        trackLocaleChanges()
    }

    override fun trackEvent(event: Event, eventArgs: Map<String, Any>) {
        // Nothing to do here
    }

    override fun setUserProperty(property: String, value: Any) {
        // Nothing to do here
    }

    /**
     * The attribute key is the enum's toString result, so the stored key depends on how Property
     * renders itself.
     */
    override fun setUserProperty(property: Property, value: Any) {
        customerIO.setProfileAttributes(
            mapOf(property.toString() to value)
        )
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
        // The profile is identified by tagerId, not userId, and userId is not sent at all. The
        // order counts are converted to strings before sending.
        customerIO.identify(
            tagerId.toString(),
            mapOf(
                Property.EMAIL.toString() to email,
                Property.FIRST_NAME.toString() to firstName,
                Property.TOTAL_ORDERS.toString() to totalOrders.toString(),
                Property.TOTAL_DELIVERED_ORDERS.toString() to totalDeliveredOrders.toString(),
                Property.JOINING_DATE.toString() to joiningDate
            )
        )
    }
}
