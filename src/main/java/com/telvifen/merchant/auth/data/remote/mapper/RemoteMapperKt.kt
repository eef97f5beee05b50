package com.telvifen.merchant.auth.data.remote.mapper

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.telvifen.merchant.auth.data.remote.response.ApiActualVerificationState
import com.telvifen.merchant.auth.data.remote.response.ApiVerificationState
import com.telvifen.merchant.auth.data.remote.response.SendPhoneNumberVerificationResponse
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.auth.domain.entity.VerificationState

/**
 * Here userVerified holds only when both the phone number and the merchant data are verified.
 */
private fun ApiVerificationState.toDomain() = VerificationState(
    userVerified = phoneNumberVerified && merchantDataVerified,
    phoneNumberVerified = phoneNumberVerified,
    merchanDataVerified = merchantDataVerified
)

/**
 * userVerified is taken from registrationCompleted, not derived from the two other flags.
 */
fun ApiActualVerificationState.toDomain() = VerificationState(
    userVerified = this.registrationCompleted,
    phoneNumberVerified = this.phoneNumberVerified,
    merchanDataVerified = this.merchantDataVerified
)

fun SendPhoneNumberVerificationResponse.toDomain(): PhoneNumberVerification {
    // Expiry is sendDate in local time plus codeExpiryInMinutes, e.g. 10:00 with 5 gives 10:05.
    // This response gives no code digits, so that field is null.
    val sendDate = DateTime.fromString(this.sendDate).local
    return PhoneNumberVerification(
        sendDate = sendDate,
        codeExpirationDateTime = sendDate + DateTimeSpan(minutes = this.codeExpiryInMinutes),
        checkCode = checkCode,
        verificationCodeLastDigits = null
    )
}
