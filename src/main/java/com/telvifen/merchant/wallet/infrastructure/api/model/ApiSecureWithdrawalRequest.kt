/*
 * Serializable withdrawal request body holding the amount, payment method, phone number, currency
 * and two code strings.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties method and phoneNumber are written to the wire as paymentMethod and phoneNum.
 */
@Serializable
data class ApiSecureWithdrawalRequest(
    val amount: Double,
    @SerialName("paymentMethod")
    val method: ApiWalletPaymentType,
    @SerialName("phoneNum")
    val phoneNumber: String,
    val currency: String,
    val otpPasscode: String,
    val checkCode: String
)
