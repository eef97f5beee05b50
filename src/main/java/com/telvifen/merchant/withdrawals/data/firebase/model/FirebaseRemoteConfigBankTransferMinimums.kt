/*
 * Per-currency minimum bank transfer amounts for EGP, SAR and AED, read from keys "egp", "sar" and
 * "aed", each defaulting to 0.0 when absent.
 */
package com.telvifen.merchant.withdrawals.data.firebase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseRemoteConfigBankTransferMinimums(
    @SerialName("egp") val minimumEGP: Double = 0.0,
    @SerialName("sar") val minimumSAR: Double = 0.0,
    @SerialName("aed") val minimumAED: Double = 0.0
)
