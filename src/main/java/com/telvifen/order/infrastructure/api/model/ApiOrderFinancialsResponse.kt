/*
 * Decodes order money totals from JSON that nests them under a top-level data key.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderFinancialsResponse(
    val data: Data
) {
    /**
     * The JSON keys totalVat and shippingRevenue fill vat and shippingFee, and shippingFee accepts
     * a JSON null.
     */
    @Serializable
    data class Data(
        val totalPrice: Double,
        val totalProfit: Double,
        val totalNetProfit: Double,
        @SerialName("totalVat")
        val vat: Double,
        @SerialName("shippingRevenue")
        val shippingFee: Double?
    )
}
