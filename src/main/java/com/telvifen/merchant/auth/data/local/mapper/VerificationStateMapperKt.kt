/*
 * Maps a verification state to and from one stored name and recognises four fixed combinations of
 * the three flags. Any other value becomes LegacyVerified in both directions, so a round trip
 * keeps only those four states.
 */
package com.telvifen.merchant.auth.data.local.mapper

import com.telvifen.merchant.auth.data.local.model.VerificationStateModel
import com.telvifen.merchant.auth.domain.entity.VerificationState

/**
 * Registration is complete, but neither phone nor merchant data is verified. This is also the
 * fallback for unrecognised states and names.
 */
internal val LegacyVerified = VerificationState(
    isRegistrationCompleted = true,
    isPhoneNumberVerified = false,
    isMerchantDataVerified = false,
)

internal val MerchantDataVerified = VerificationState(
    isRegistrationCompleted = true,
    isPhoneNumberVerified = true,
    isMerchantDataVerified = true,
)

private val Unverified = VerificationState(
    isRegistrationCompleted = false,
    isPhoneNumberVerified = false,
    isMerchantDataVerified = false,
)

private val PhoneNumberVerified = VerificationState(
    isRegistrationCompleted = false,
    isPhoneNumberVerified = true,
    isMerchantDataVerified = false,
)

internal fun VerificationState.toCache(): VerificationStateModel {
    // Matching compares against the constants, so a state with registration and phone verified but
    // merchant data not verified is stored as "LegacyVerified".
    val verificationState = when (this) {
        LegacyVerified -> "LegacyVerified"
        MerchantDataVerified -> "MerchantDataVerified"
        Unverified -> "Unverified"
        PhoneNumberVerified -> "PhoneNumberVerified"
        else -> "LegacyVerified"
    }

    return VerificationStateModel(
        verificationState = verificationState,
    )
}

internal fun VerificationStateModel.toDomain(): VerificationState {
    // An unknown or misspelled name yields LegacyVerified instead of failing.
    return when (verificationState) {
        "LegacyVerified" -> LegacyVerified
        "MerchantDataVerified" -> MerchantDataVerified
        "Unverified" -> Unverified
        "PhoneNumberVerified" -> PhoneNumberVerified
        else -> {
            LegacyVerified
        }
    }
}
