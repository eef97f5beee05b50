/*
 * Three flags describing how far registration and verification have progressed.
 */
package com.telvifen.merchant.auth.domain.entity

data class VerificationState(
    val isRegistrationCompleted: Boolean,
    val isPhoneNumberVerified: Boolean,
    val isMerchantDataVerified: Boolean
)
