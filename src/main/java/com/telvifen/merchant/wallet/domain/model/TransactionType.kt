/*
 * Nullable filter argument of getTransactionHistory, with Positive and Negative as its two values.
 */
package com.telvifen.merchant.wallet.domain.model

enum class TransactionType {
    Positive, Negative
}
