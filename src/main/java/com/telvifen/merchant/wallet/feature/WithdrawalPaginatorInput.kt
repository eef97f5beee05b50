/*
 * Holds the page position, currency, date range and status filter that WalletWithdrawalPaginator
 * turns into a withdrawal history request.
 */
package com.telvifen.merchant.wallet.feature

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.wallet.domain.model.Status

data class WithdrawalPaginatorInput(
    val page: Int,
    val pageSize: Int,
    val currency: Currency,
    val startDate: DateTime,
    val endDate: DateTime,
    val statuses: List<Status>
)
