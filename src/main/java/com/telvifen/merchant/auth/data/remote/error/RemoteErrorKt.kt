/*
 * Turns server error codes from client-side API failures into the domain exceptions that
 * AuthRepository declares. It also recognizes one deserialization failure as the
 * country-not-supported case. handleErrorsByCode always throws: either the matching domain
 * exception, or the original ApiException when the code is unknown.
 */
package com.telvifen.merchant.auth.data.remote.error

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.auth.domain.AuthRepository
import kotlinx.serialization.MissingFieldException

/**
 * Codes from all four RemoteError groups share this one when, which takes the first match, so each
 * code string must stay distinct across groups.
 */
fun ApiException.Client.handleErrorsByCode(): Nothing = when (errorCode) {
    RemoteError.PhoneNumberVerification.VERIFICATION_CODE_EXPIRED -> AuthRepository.PhoneNumberVerificationException.VerificationCodeExpired
    RemoteError.PhoneNumberVerification.PHONE_NUMBER_ALREADY_VERIFIED -> AuthRepository.PhoneNumberVerificationException.PhoneNumberAlreadyVerified
    RemoteError.PhoneNumberVerification.WRONG_VERIFICATION_CODE -> AuthRepository.PhoneNumberVerificationException.WrongVerificationCode
    RemoteError.UserLogin.MISSING_CREDENTIALS -> AuthRepository.UserAuthenticationException.MissingCredentials
    RemoteError.UserLogin.USER_BLOCKED -> AuthRepository.UserAuthenticationException.UserBlocked
    RemoteError.SendPhoneNumberVerification.MAX_ATTEMPT_EXCEEDED -> AuthRepository.PhoneNumberVerificationSendingException.MaxAttemptExceeded
    RemoteError.UserRegistration.USER_ALREADY_REGISTERED -> AuthRepository.UserRegistrationException.UserAlreadyRegistered
    RemoteError.SendPhoneNumberVerification.PHONE_NUMBER_ALREADY_TAKEN -> AuthRepository.PhoneNumberVerificationSendingException.PhoneNumberAlreadyTaken
    RemoteError.UserLogin.WRONG_CREDENTIALS -> AuthRepository.UserAuthenticationException.WrongCredentials
    else -> this
}.let {
    throw it
}

val Throwable.isCountryNotSupportedError: Boolean
    get() = this is MissingFieldException && message?.contains(COUNTRY_NOT_SUPPORTED_ERROR) == true

/**
 * Matched as a plain substring, so detection depends on the exact field order and wording of the
 * serializer's message.
 */
private const val COUNTRY_NOT_SUPPORTED_ERROR = "Fields [sendDate, codeExpiryInMinutes, checkCode]"
