/*
 * Serializable paged query for withdrawal history, where currency, the status list and the date
 * bounds are optional filters that default to null.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiWithdrawalsHistoryRequest(
    val page: Int,
    val pageSize: Int,
    val currency: String? = null,
    val status: List<ApiWithdrawalStatus>? = null,
    val fromDate: String? = null,
    val toDate: String? = null
)
