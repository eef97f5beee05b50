/*
 * Serializable wallet totals: eligible and expected amounts, the order count behind the expected
 * amount, and a currency string.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiMultitenantWallet(
    val eligibleAmount: Double,
    val expectedAmount: Double,
    val ordersCountForExpectedAmount: Int,
    val currency: String
)
