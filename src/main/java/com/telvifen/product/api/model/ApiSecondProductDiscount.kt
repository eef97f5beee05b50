/*
 * Serializable holder pairing an enabled flag with nullable discounted-price and merchant-profit
 * amounts.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiSecondProductDiscount(
    val enabled: Boolean,
    val discountedPrice: Double?,
    val merchantProfit: Double?,
)
