/*
 * Carries a withdrawal's amount as a plain Double, plus payout method, currency and phone number.
 */
package com.telvifen.merchant.wallet.domain.model

import com.telvifen.country.model.Currency

data class WithdrawalRequest(
    val amount: Double,
    val method: WalletPaymentType,
    val currency: Currency,
    val phoneNumber: String
)
