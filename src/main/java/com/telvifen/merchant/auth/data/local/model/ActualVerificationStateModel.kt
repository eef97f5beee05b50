/*
 * Serializable record of three verification flags: registration completed, phone number verified
 * and merchant data verified.
 */
package com.telvifen.merchant.auth.data.local.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ActualVerificationStateModel(
    val isRegistrationCompleted: Boolean,
    val isPhoneNumberVerified: Boolean,
    val isMerchantDataVerified: Boolean,
)
