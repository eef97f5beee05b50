/*
 * Carries the page number and page size that WithdrawalPaginator forwards.
 */
package com.telvifen.merchant.presentation.feature.wallet

internal data class WithdrawalPaginatorInputDeprecated(
    val page: Int,
    val pageSize: Int,
)
