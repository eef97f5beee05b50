/*
 * Holds an order decoded from JSON with kotlinx.serialization, along with its order lines and the
 * lead source. Every top-level property has a default, so a missing key decodes to an empty
 * string, zero, null or an UNKNOWN status. A few keys are renamed, such as "_id" and
 * "orderProfit".
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderID and orderId are read from two distinct keys, since JSON keys are case-sensitive.
 */
@Serializable
data class ApiOrder(
    @SerialName("_id")
    val id: String = "",
    val orderID: String = "",
    val orderId: String = "",
    val receiverName: String ="",
    val createdAt: String = "",
    val status: ApiOrderStatus = ApiOrderStatus.UNKNOWN,
    val notes: String = "",
    val shippingNotes: String = "",
    val phoneNumber: String = "",
    val phoneNumber2: String = "",
    val streetName: String = "",
    @SerialName("orderProfit")
    val profit: Double = 0.0,
    val vatProfit: Double? = null,
    val cashOnDelivery: Double = 0.0,
    @SerialName("country")
    val countryCode: String = "",
    val deliverySuspendedReason: String? = null,
    val suspendedReason: Int? = null,
    val orderLines: List<OrderLine> = emptyList(),
    @SerialName("customerRejectedReason")
    val rejectedReason: Int? = null,
    val orderSource: Source? = null
) {
    /**
     * None of these fields has a default, so a line that lacks a non-nullable key fails decoding.
     */
    @Serializable
    data class OrderLine(
        val productId: String,
        val productName: String,
        val quantity: Int,
        val totalPrice: Double,
        @SerialName("totalMerchantProfit")
        val totalProfit: Double
    )

    @Serializable
    data class Source(val leadId: String?, val leadPlatform: String? = null)
}
