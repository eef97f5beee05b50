/*
 * Describes one wallet movement: a Price amount with its transaction type and currency, a klock
 * timestamp, linked details, a category and free-text notes.
 */
package com.telvifen.merchant.wallet.domain.model

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.Price

data class WalletTransaction(
    val amount: Price,
    val type: TransactionType,
    val currency: Currency,
    val date: DateTime,
    val details: WalletTransactionDetails,
    val category: WalletTransactionCategory,
    val notes: String
)
