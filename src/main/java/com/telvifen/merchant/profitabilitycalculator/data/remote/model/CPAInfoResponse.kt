/*
 * Describes the JSON body of a CPA info response for kotlinx.serialization: the payload sits under
 * the "data" key and decodes into CPAInfo, whose priceHint string becomes a PriceState.
 */
package com.telvifen.merchant.profitabilitycalculator.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CPAInfoResponse(
    @SerialName(value = "data")
    val cpaInfo: CPAInfo,
) {

    @Serializable
    data class CPAInfo(
        val price: Double,
        @SerialName(value = "netDeliveryRate")
        val deliveryRate: Int,
        val cpa: Double,
        val netProfit: Double,
        @SerialName(value = "priceHint")
        val priceState: PriceState
    ) {

        @Serializable
        enum class PriceState {
            /**
             * Hints arrive as uppercase strings, and any other value makes decoding throw, since
             * this property has no default to fall back on.
             */
            @SerialName("LOW")
            Low,

            @SerialName("HIGH")
            High,

            @SerialName("NORMAL")
            Normal;
        }
    }
}
