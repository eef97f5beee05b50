/*
 * One entry returned by getWithdrawalHistory; currency defaults to EGP when omitted, and
 * rejectReason may be null.
 */
package com.telvifen.merchant.wallet.domain.model

import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP

data class PaymentHistory(
    val id: String,
    val amount: Int,
    val paymentWay: String,
    val status: Status,
    val phone: String,
    val currency: Currency = EGP,
    val date: String,
    val rejectReason: String?
)
