/*
 * Missing JSON keys decode to null rates and a false availability flag.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiProductAnalytics(
    val confirmationRate: Float? = null,
    val deliveryRate: Float? = null,
    val featureAvailable: Boolean = false
)
