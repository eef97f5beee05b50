/*
 * Builds event property maps for the cart flow in stages. cartTabProperties creates a new map, and
 * each later function writes more keys into the map it receives and returns that same object, so
 * one map grows across the calls.
 */
package com.telvifen.merchant.tracking.properties

object CartTracking {

    fun cartTabProperties(
        productsCount: Int
    ): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("products_count",productsCount)
        }
    }

    fun cartTabClickContinueOrderProperties(
        cartTabProperties: MutableMap<String, Any>,
        totalOrderPrice: Double,
        totalOrderProfit: Double
    ): MutableMap<String, Any> {
        // The caller's map is changed in place rather than copied, so any earlier reference to it
        // also gains these keys.
        cartTabProperties.apply {
            put("total_order_price", totalOrderPrice)
            put("total_profit_amount", totalOrderProfit)
        }
        return cartTabProperties
    }

    fun cartTabClickSendOrder(
        cartTabClickContinueOrderProperties: MutableMap<String, Any>,
        shippingPrice: Double,
        clientFullName: String,
        clientMobileNumber: String,
        clientAlternativeNumber: String,
        clientGovernorate: String,
        clientAddress: String,
        merchantNotes: String
    ): MutableMap<String, Any> {
        // Calling this twice on one map overwrites the earlier values under the same keys instead
        // of keeping both.
        cartTabClickContinueOrderProperties.apply {
            put("shipping_price", shippingPrice)
            put("client_full_name", clientFullName)
            put("client_mobile_number", clientMobileNumber)
            put("client_alternative_number", clientAlternativeNumber)
            put("client_governorate", clientGovernorate)
            put("client_address", clientAddress)
            put("merchant_notes", merchantNotes)
        }
        return cartTabClickContinueOrderProperties
    }

}
