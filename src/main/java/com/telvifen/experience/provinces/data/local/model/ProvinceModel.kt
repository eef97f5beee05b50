/*
 * Holds one province's shipping figures, its ETA bounds and an active flag as a flat record.
 */
package com.telvifen.experience.provinces.data.local.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ProvinceModel(
    val id: String,
    val location: String,
    val branch: String,
    val country: String,
    val shippingRevenue: Double,
    val shippingCost: Double,
    val minETA: Int,
    val maxETA: Int,
    val isActive: Boolean,
)
