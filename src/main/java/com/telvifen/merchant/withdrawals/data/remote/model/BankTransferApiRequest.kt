/*
 * Holds the JSON body for a bank transfer: currency and amount, plus nested bank, beneficiary and
 * account objects that kotlinx.serialization writes as nested JSON objects.
 */
package com.telvifen.merchant.withdrawals.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankTransferApiRequest(
    val currency: String,
    val amount: Double,
    val beneficiaryBank: BeneficiaryBank,
    val beneficiary: Beneficiary,
    val beneficiaryAccount: BeneficiaryAccount
) {
    /**
     * The Kotlin property swiftCode is written under the JSON key swiftNumber.
     */
    @Serializable
    data class BeneficiaryBank(
        val name: String,
        val address: String,
        @SerialName("swiftNumber") val swiftCode: String
    )

    /**
     * The Kotlin property phoneNumber is written under the JSON key contactNumber.
     */
    @Serializable
    data class Beneficiary(
        val name: String,
        val address: String,
        @SerialName("contactNumber") val phoneNumber: String
    )

    @Serializable
    data class BeneficiaryAccount(
        val iban: String
    )
}
