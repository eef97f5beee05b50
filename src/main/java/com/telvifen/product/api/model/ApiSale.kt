/*
 * Carries a sale's price, profit, and start and expiry times as strings, all nullable.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiSale(
    val productPrice: Double?,
    val productProfit: Double?,
    val saleStartsAt: String?,
    val saleExpiresAt: String?,
)
