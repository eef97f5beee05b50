package com.telvifen.merchant.auth.data.remote.mapper

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.telvifen.merchant.auth.data.remote.response.ApiActualVerificationState
import com.telvifen.merchant.auth.data.remote.response.SendPhoneNumberVerificationResponse
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.data.remote.response.ApiVerificationState

/**
 * Here registration counts as completed only when both the phone number and the merchant data are
 * verified.
 */
private fun ApiVerificationState.toDomain() = VerificationState(
    isRegistrationCompleted = phoneNumberVerified && merchantDataVerified,
    isPhoneNumberVerified = phoneNumberVerified,
    isMerchantDataVerified = merchantDataVerified
)

/**
 * isRegistrationCompleted is taken from registrationCompleted, not derived from the two other
 * flags.
 */
fun ApiActualVerificationState.toDomain() = VerificationState(
    isRegistrationCompleted = this.registrationCompleted,
    isPhoneNumberVerified = this.phoneNumberVerified,
    isMerchantDataVerified = this.merchantDataVerified
)

fun SendPhoneNumberVerificationResponse.toDomain(): PhoneNumberVerification {
    // Expiry is sendDate in local time plus codeExpiryInMinutes, e.g. 10:00 with 5 gives 10:05.
    val sendDate = DateTime.fromString(this.sendDate).local
    return PhoneNumberVerification(
        sendDateTime = sendDate,
        expiryDateTime = sendDate + DateTimeSpan(minutes = this.codeExpiryInMinutes),
        checkCode = checkCode,
    )
}
