/*
 * Holds a page number and page size plus optional currency, status and date-range filters, all
 * defaulting to null or empty.
 */
package com.telvifen.merchant.wallet.domain.model

import com.soywiz.klock.DateTime

data class WithdrawalsHistoryRequest(
    val page: Int,
    val pageSize: Int,
    val currency: String? = null,
    val status: List<Status> = emptyList(),
    val startDate: DateTime? = null,
    val endDate: DateTime? = null
)
