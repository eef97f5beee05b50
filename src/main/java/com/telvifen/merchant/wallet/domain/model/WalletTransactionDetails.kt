/*
 * Links a transaction to a record by kind and id; all three status fields are nullable.
 */
package com.telvifen.merchant.wallet.domain.model

data class WalletTransactionDetails(
    val type: WalletTransactionDetailType,
    val typeId: String,
    val toStatus: String?,
    val fromStatus: String?,
    val afterSalesStatus: String?,
)
