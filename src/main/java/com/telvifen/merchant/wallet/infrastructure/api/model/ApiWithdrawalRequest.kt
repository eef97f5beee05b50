/*
 * Holds a withdrawal request for kotlinx.serialization to encode as JSON.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiWithdrawalRequest(
    val amount: Double,
    @SerialName("paymentMethod")
    val method: ApiWalletPaymentType,
    @SerialName("phoneNum")
    val phoneNumber: String,
    val currency: String,
)
