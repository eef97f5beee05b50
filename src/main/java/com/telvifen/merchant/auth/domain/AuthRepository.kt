/*
 * Declares the suspending operations for login by email or phone, registration, password reset by
 * email or SMS, and phone-number verification, together with a stream of AuthException values and
 * a flag for an opt-in prompt shown after login. Registration, state lookup and code verification
 * return a VerificationState, while sending a code returns a PhoneNumberVerification. Expected
 * failures are nested sealed classes of singleton IllegalStateException subclasses.
 */
package com.telvifen.merchant.auth.domain

import com.telvifen.experience.domain.exception.AuthException
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.auth.domain.entity.VerificationState
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    /**
     * Collectors receive AuthException values as a stream, apart from the exception types nested
     * below.
     */
    val authExceptions: Flow<AuthException>

    suspend fun loginByEmail(email: String, password: String)
    suspend fun loginByPhoneNumber(phoneNumber: String, password: String, phoneNumPrefix: String)
    suspend fun registerUser(
        email: String,
        phoneNumber: String,
        password: String,
        phoneNumPrefix: String,
        reCaptcha: String
    ): VerificationState

    suspend fun sendResetPasswordEmail(email: String)
    suspend fun sendResetPasswordSms(phoneNumber: String)
    suspend fun resetPassword(id: String, token: String, password: String, confirmPassword: String)
    suspend fun getVerificationState(): VerificationState
    suspend fun sendPhoneNumberVerificationCode(
        phoneNumber: String,
        callingCode: String
    ): PhoneNumberVerification

    suspend fun verifyPhoneNumber(checkCode: String, verificationCode: String): VerificationState
    /**
     * Reads the flag that setOptInGotShownAfterLogin sets; this interface offers no way to clear
     * it again.
     */
    suspend fun didOptInShowAfterLogin(): Boolean
    suspend fun setOptInGotShownAfterLogin()

    /**
     * Each case is an object, so there is one shared instance per error; match with is, and a when
     * over the sealed parent needs no else branch.
     */
    sealed class UserAuthenticationException : IllegalStateException() {
        object WrongCredentials : UserAuthenticationException()
        object MissingCredentials : UserAuthenticationException()
        object UserBlocked : UserAuthenticationException()
    }

    sealed class UserRegistrationException : IllegalStateException() {
        object UserAlreadyRegistered : UserRegistrationException()
    }

    sealed class SendResetPasswordEmailException : IllegalStateException() {
        object EmailDoesNotExist : SendResetPasswordEmailException()
    }

    sealed class SendResetPasswordSmsException : IllegalStateException() {
        object PhoneNumberDoesNotExist : SendResetPasswordSmsException()
    }

    sealed class PhoneNumberVerificationSendingException : IllegalStateException() {
        object MaxAttemptExceeded : PhoneNumberVerificationSendingException()
        object PhoneNumberAlreadyTaken : PhoneNumberVerificationSendingException()
        object CountryNotSupported : PhoneNumberVerificationSendingException()
    }

    sealed class PhoneNumberVerificationException : IllegalStateException() {
        object InvalidPhoneNumber : PhoneNumberVerificationSendingException()
        object VerificationCodeExpired : PhoneNumberVerificationException()
        object WrongVerificationCode : PhoneNumberVerificationException()
        object PhoneNumberAlreadyVerified : PhoneNumberVerificationException()
    }
}
