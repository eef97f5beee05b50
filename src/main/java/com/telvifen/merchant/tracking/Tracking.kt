/*
 * Contract for an analytics backend covering initialization, event recording with optional
 * arguments, and user properties keyed by a Property or a raw string.
 */
package com.telvifen.merchant.tracking

interface Tracking {
    fun initialize()

    fun trackEvent(event: Event, eventArgs: Map<String, Any> = emptyMap())

    fun setUserProperty(property: Property, value: Any)

    fun setUserProperty(property: String, value: Any)

    fun setUserProperties(
        userId: String,
        tagerId: Long,
        email: String,
        firstName: String = "",
        totalOrders: Int = -1,
        totalDeliveredOrders: Int = -1,
        joiningDate: String = "",
    )
}
