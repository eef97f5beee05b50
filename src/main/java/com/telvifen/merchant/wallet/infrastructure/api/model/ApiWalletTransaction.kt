/*
 * Holds one wallet transaction decoded from JSON, including nested details and category objects.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiWalletTransaction(
    val amount: Double,
    val currency: String,
    @SerialName("transactionDate")
    val date: String,
    val details: ApiWalletTransactionDetails,
    val category: ApiWalletTransactionCategory,
    val notes: String,
)
