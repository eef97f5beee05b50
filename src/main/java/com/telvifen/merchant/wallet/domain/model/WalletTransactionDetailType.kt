/*
 * Names the kind of record a transaction's details refer to, including Unknown.
 */
package com.telvifen.merchant.wallet.domain.model

enum class WalletTransactionDetailType {
    Order,
    Withdrawal,
    Compensation,
    Unknown,
}
