/*
 * Serializable request body pairing a currency and a string amount with a beneficiary identified
 * only by email.
 */
package com.telvifen.merchant.withdrawals.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PayoneerApiRequest(
    val currency: String,
    val amount: String,
    val beneficiary: Beneficiary
) {
    /**
     * Nested type, so the email is encoded inside the beneficiary object, not at top level.
     */
    @Serializable
    data class Beneficiary(
        val email: String
    )
}
