/*
 * Holds a Payoneer withdrawal request: an amount and currency sent to a beneficiary identified
 * only by email.
 */
package com.telvifen.merchant.withdrawals.domain.entity

import com.telvifen.country.model.Currency

data class PayoneerTransfer(
    val amount: Double,
    val currency: Currency,
    val beneficiary: Beneficiary,
) {
    data class Beneficiary(
        val email: String,
    )
}
