/*
 * Models the JSON body of a provinces response for kotlinx.serialization, where a top-level data
 * array decodes into Province records.
 */
package com.telvifen.experience.provinces.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProvincesResponse(val data: List<Province>) {
    /**
     * The JSON key _id fills id, and every other key matches its property name; none has a
     * default, so each key must be present when decoding.
     */
    @Serializable
    data class Province(
        @SerialName("_id") val id: String,
        val location: String,
        val branch: String,
        val country: String,
        val shippingRevenue: Double,
        val shippingCost: Double,
        val minETA: Int,
        val maxETA: Int,
        val isActive: Boolean
    )
}
