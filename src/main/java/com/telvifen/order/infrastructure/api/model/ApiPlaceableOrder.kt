/*
 * Serializable model of an order to place, carrying receiver contact and address fields plus
 * product prices, quantities and ids as separate lists.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPlaceableOrder(
    val receiverName: String,
    @SerialName("productPrices")
    val productPriceSummations: List<Double>,
    val productQuantities: List<Int>,
    @SerialName("products")
    val productIds: List<String>,
    @SerialName("productIds")
    val productBusinessIds: List<String>,
    val notes: String,
    val phoneNumber: String,
    val phoneNumber2: String,
    val streetName: String,
    val province: String,
    val orderSource: ApiPlaceableOrderSource,
    @Required
    val orderReceivedBy: String = "android",
)
