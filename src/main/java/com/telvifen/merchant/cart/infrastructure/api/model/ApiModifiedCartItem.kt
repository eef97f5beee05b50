/*
 * Serializable cart item change; two of its properties map to renamed JSON keys.
 */
package com.telvifen.merchant.cart.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload missing shouldOverwriteQuantity decodes with overwriteQuantity set to false.
 */
@Serializable
data class ApiModifiedCartItem(
    val productId: String,
    val quantity: Int,
    @SerialName("preferredMerchantPrice") val productPrice: Double,
    @SerialName("shouldOverwriteQuantity")
    val overwriteQuantity: Boolean = false,
)
