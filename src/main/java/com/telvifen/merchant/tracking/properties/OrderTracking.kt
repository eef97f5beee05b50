/*
 * Builds a new property map on each call, one for the orders tab and one for a single order view;
 * the Any? value type lets null entries be added later.
 */
package com.telvifen.merchant.tracking.properties

object OrderTracking {

    fun ordersTabProperties(
        ordersCount : Int
    ): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("orders_count",ordersCount)
        }
    }
    fun orderViewProperties(
        orderCode:           String,
        orderStatus:         String,
    ): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("order_code",orderCode)
            put("order_status",orderStatus)
        }
    }

}
