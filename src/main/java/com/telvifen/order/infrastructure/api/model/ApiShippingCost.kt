package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

/**
 * Represents a shipping cost.
 *
 * @property discountedRate The rate with discount applied.
 * @property regularRate The regular rate without discount.
 */
@Serializable
data class ApiShippingCost(
    val discountedRate: Double,
    val regularRate: Double
)
