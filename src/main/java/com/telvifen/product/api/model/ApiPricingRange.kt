/*
 * Four Double bounds decoded with kotlinx.serialization from short JSON keys onto longer property
 * names.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the four properties has a default, so decoding fails unless every key is present.
 */
@Serializable
data class ApiPricingRange(
    @SerialName("min") val minimum: Double,
    @SerialName("max") val maximum: Double,
    @SerialName("expectedProfitMin") val expectedProfitMinimum: Double,
    @SerialName("expectedProfitMax") val expectedProfitMaximum: Double
)
