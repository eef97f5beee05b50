/*
 * Holds a wallet transaction ready for display, with the signed amount and the date already turned
 * into strings. Type, currency, details, category and notes pass through unchanged. Mapper's
 * transform builds it.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.country.model.Currency
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.WalletTransactionCategory
import com.telvifen.merchant.wallet.domain.model.WalletTransactionDetails

data class DisplayableWalletTransaction(
    val signedAmount: String,
    val type: TransactionType,
    val currency: Currency,
    val date: String,
    val details: WalletTransactionDetails,
    val category: WalletTransactionCategory,
    val notes: String)
