/*
 * Groups wallet transactions by the reason money moved, read through WalletTransaction.category.
 */
package com.telvifen.merchant.wallet.domain.model

enum class WalletTransactionCategory {
    Compensation,
    Miscellaneous,
    Withdrawals,
    AdAccountDebtToTelvifen,
    TribalCard,
    OrderProfit,
}
