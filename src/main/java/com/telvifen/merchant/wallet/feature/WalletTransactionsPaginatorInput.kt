/*
 * Holds the paging position, currency, date range and optional transaction type as one immutable
 * value.
 */
package com.telvifen.merchant.wallet.feature

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.wallet.domain.model.TransactionType

/**
 * As a data class, two inputs whose fields are all equal compare as equal.
 */
data class WalletTransactionsPaginatorInput(
  val page: Int,
  val pageSize: Int,
  val currency: Currency,
  val startDate: DateTime,
  val endDate: DateTime,
  val type: TransactionType?,
)
