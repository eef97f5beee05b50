/*
 * Three choices: All, plus the Positive and Negative transaction types.
 */
package com.telvifen.merchant.wallet.feature

enum class FilterableTransactionType {
    All, Positive, Negative
}
