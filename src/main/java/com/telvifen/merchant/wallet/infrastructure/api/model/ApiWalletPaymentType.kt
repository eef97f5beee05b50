/*
 * Maps the payment type identifiers found in serialized JSON to enum constants, and each constant
 * also keeps the same identifier string for output.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiWalletPaymentType(private val paymentTypeId: String) {
    @SerialName("vodafone_cash")
    VODAFONE_CASH("vodafone_cash"),
    @SerialName("orange_cash")
    ORANGE_CASH("orange_cash"),
    @SerialName("etisalat_cash")
    ETISALAT_CASH("etisalat_cash"),
    @SerialName("we_pay")
    WE_PAY("we_pay"),
    @SerialName("bank_transfer")
    BANK_TRANSFER("bank_transfer");

    /**
     * Returns the identifier used in JSON, so WE_PAY prints as we_pay, matching its SerialName.
     */
    override fun toString(): String = paymentTypeId
}
