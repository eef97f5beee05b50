/*
 * Turns checkout milestones into analytics events sent through AppTracker. trackSendOrder records
 * an order's totals and customer details, and trackSubmittedOrder records the id of an order the
 * repository accepted. Each call builds a new string-keyed property map.
 */
package com.telvifen.checkout.domain

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

class CheckoutTracker(
    private val trackingManager: AppTracker,
) {
    /**
     * Values go into the map unchanged under fixed snake_case keys, so totals arrive as the raw
     * sums CheckoutUseCase computes and blank fields are sent as they are.
     */
    fun trackSendOrder(
        productsCount: Int,
        totalOrderPrice: Double,
        totalOrderProfit: Double,
        shippingPrice: Double,
        clientFullName: String,
        clientMobileNumber: String,
        clientAlternativeNumber: String,
        clientGovernorate: String,
        clientAddress: String,
        merchantNotes: String
    ) {
        val eventPropertyMap = mutableMapOf<String, Any>()
        eventPropertyMap["products_count"] = productsCount
        eventPropertyMap["total_order_price"] = totalOrderPrice
        eventPropertyMap["total_profit_amount"] = totalOrderProfit
        eventPropertyMap["shipping_price"] = shippingPrice
        eventPropertyMap["client_full_name"] = clientFullName
        eventPropertyMap["client_mobile_number"] = clientMobileNumber
        eventPropertyMap["client_alternative_number"] = clientAlternativeNumber
        eventPropertyMap["client_governorate"] = clientGovernorate
        eventPropertyMap["client_address"] = clientAddress
        eventPropertyMap["merchant_notes"] = merchantNotes
        trackingManager.trackEvent(Event.SEND_ORDER, eventPropertyMap)
    }

    /**
     * In CheckoutUseCase this runs only from the success callback of placing an order.
     */
    fun trackSubmittedOrder(orderId: String) {
        val eventPropertyMap = mutableMapOf<String, Any>()
        eventPropertyMap["order_id"] = orderId
        trackingManager.trackEvent(Event.SUCCESSFUL_ORDER, eventPropertyMap)
    }
}
