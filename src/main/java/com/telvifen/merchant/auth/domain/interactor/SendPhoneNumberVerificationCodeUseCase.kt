/*
 * Requests a verification code only for a phone number that IsPhoneNumberValidUseCase accepts with
 * the given calling code. An invalid number throws InvalidPhoneNumber before any repository call
 * is made.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification

class SendPhoneNumberVerificationCodeUseCase(
    private val isPhoneNumberValid: IsPhoneNumberValidUseCase,
    private val repository: AuthRepository,
) {
    suspend operator fun invoke(phoneNumber: String, callingCode: String): PhoneNumberVerification {
        return when {
            // The same callingCode both picks the country used for validation and is sent to the
            // repository with the number.
            isPhoneNumberValid(phoneNumber, callingCode) ->
                repository.sendPhoneNumberVerificationCode(phoneNumber, callingCode)
            else -> throw AuthRepository.PhoneNumberVerificationException.InvalidPhoneNumber
        }
    }
}
