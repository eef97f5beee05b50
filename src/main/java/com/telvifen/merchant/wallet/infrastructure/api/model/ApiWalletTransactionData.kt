/*
 * Serializable wallet transaction list paired with an integer count.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiWalletTransactionData(
    val transactions: List<ApiWalletTransaction>,
    val count: Int
)
