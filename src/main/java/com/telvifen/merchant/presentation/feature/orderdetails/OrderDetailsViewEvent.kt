/*
 * Defines the closed set of inputs the order details screen can emit: data classes carry the ids,
 * order or text an action needs, and objects signal payload-free actions.
 */
package com.telvifen.merchant.presentation.feature.orderdetails

import com.telvifen.order.domain.model.Order

sealed class OrderDetailsViewEvent {
    /**
     * Both ids are nullable, so whoever handles this event must cope with either or both being
     * absent.
     */
    data class Init(val orderId: String?, val orderBusinessId: String?) : OrderDetailsViewEvent()
    data class ProductClick(val productId: String) : OrderDetailsViewEvent()
    data class OrderCancel(val order: Order, val reason: String) : OrderDetailsViewEvent()
    data class OrderActivityView(val businessId: String) : OrderDetailsViewEvent()
    data class MessageSend(val order: Order, val subject: String, val message: String): OrderDetailsViewEvent()
    /**
     * These are singletons because they carry no data.
     */
    object OrderActivityDismiss : OrderDetailsViewEvent()
    object LeadDetailsToggle : OrderDetailsViewEvent()
    object SendMessageClick : OrderDetailsViewEvent()
}
