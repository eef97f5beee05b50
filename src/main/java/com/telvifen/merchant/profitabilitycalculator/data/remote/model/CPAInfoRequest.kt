/*
 * Request model holding a price and delivery rate, encoded by kotlinx.serialization for a remote
 * call.
 */
package com.telvifen.merchant.profitabilitycalculator.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deliveryRate is encoded under the key "netDeliveryRate", not its property name.
 */
@Serializable
data class CPAInfoRequest
    (
        @SerialName("price")
    val price : Double,
        @SerialName("netDeliveryRate")
    val deliveryRate : Int
)
