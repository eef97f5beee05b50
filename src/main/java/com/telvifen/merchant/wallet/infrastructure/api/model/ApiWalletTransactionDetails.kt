/*
 * Serializable wallet transaction details with a type, plus status fields that default to null
 * when omitted.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiWalletTransactionDetails(
    val type: String,
    val typeId: String,
    val toStatus: String? = null,
    val fromStatus: String? = null,
    val afterSalesStatus: String? = null
)
