/*
 * Serializable cart payload holding its line items plus four aggregate money totals as Doubles.
 */
package com.telvifen.merchant.cart.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiCart(
    val products: List<ApiCartItemV2>,
    val totalPrice: Double,
    val totalProfit: Double,
    val totalVat: Double,
    val totalNetProfit: Double,
)
