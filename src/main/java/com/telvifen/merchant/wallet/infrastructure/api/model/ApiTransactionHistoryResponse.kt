/*
 * Wraps the transaction history payload so kotlinx.serialization can decode its top-level data
 * object.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiTransactionHistoryResponse(
    val data: ApiWalletTransactionData
)
