/*
 * Builds analytics property maps for the order details view and the orders tab by delegating
 * straight to OrderTracking and adding nothing itself.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.telvifen.merchant.tracking.properties.OrderTracking

class OrderTrackingUseCase {

    fun orderDetailsProperties(orderCode: String, orderStatus: String): Map<String, Any?> =
        OrderTracking.orderViewProperties(orderCode = orderCode, orderStatus = orderStatus)

    fun ordersProperties(ordersCount: Int): Map<String, Any?> =
        OrderTracking.ordersTabProperties(ordersCount = ordersCount)
}
