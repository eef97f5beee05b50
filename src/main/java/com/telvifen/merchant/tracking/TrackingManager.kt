/*
 * Forwards every tracking call to all trackers in the injected set, so callers use one AppTracker
 * while each tracker receives the same data. Calls run in set iteration order, and an exception
 * from one tracker stops the loop and skips the trackers after it.
 */
package com.telvifen.merchant.tracking

class TrackingManager(private val trackers: Set<Tracking>) : AppTracker {

    override fun initialize() {
        trackers.forEach { it.initialize() }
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
        trackers.forEach {
            it.setUserProperties(
                userId = userId,
                tagerId = tagerId,
                email = email,
                firstName = firstName,
                totalOrders = totalOrders,
                totalDeliveredOrders = totalDeliveredOrders,
                joiningDate = joiningDate
            )
        }
    }

    override fun setUserProperty(property: Property, value: Any) {
        trackers.forEach { it.setUserProperty(property, value) }
    }

    override fun trackEvent(event: Event, eventArgs: Map<String, Any>) {
        trackers.forEach { it.trackEvent(event, eventArgs) }
    }

    /**
     * This overload takes a raw String property name instead of Property and forwards it
     * unchanged.
     */
    override fun setUserProperty(property: String, value: Any) {
        trackers.forEach { it.setUserProperty(property, value) }
    }
}
