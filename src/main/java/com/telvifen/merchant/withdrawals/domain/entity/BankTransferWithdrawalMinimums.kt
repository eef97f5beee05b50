/*
 * Pairs a source wallet currency with its minimum bank-transfer withdrawal amount.
 */
package com.telvifen.merchant.withdrawals.domain.entity

import com.telvifen.country.model.Currency

data class BankTransferWithdrawalMinimums(val sourceWalletCurrency: Currency, val minimumAmount: Double)
