/*
 * Serializable pair of confirmation and delivery rates, both kept as strings.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiDeliveryAndConfirmationRates(
    val confirmationRate: String,
    val deliveryRate: String
)
