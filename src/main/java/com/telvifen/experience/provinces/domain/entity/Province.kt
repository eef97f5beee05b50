package com.telvifen.experience.provinces.domain.entity

import com.telvifen.experience.core.Public

/**
 * information entity class
 */
@Public
data class Province(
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
