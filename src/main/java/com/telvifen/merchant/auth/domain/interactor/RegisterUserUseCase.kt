/*
 * Validates the email, phone number and password, and calls the repository's registration only
 * when all three pass. Each check runs even after another has failed, so the thrown
 * ValidationException carries every result and callers can flag each bad field.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.country.model.Country
import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.entity.VerificationState

class RegisterUserUseCase(
    private val isEmailValid: IsEmailValidUseCase,
    private val isPhoneNumberValid: IsPhoneNumberValidUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val repository: AuthRepository
) {

    suspend operator fun invoke(
        email: String,
        phoneNumber: String,
        password: String,
        country: Country,
        reCaptcha: String
    ): VerificationState {
        val isEmailValid = isEmailValid(email)
        val isPhoneNumberValid = isPhoneNumberValid(
            phoneNumber,
            country.phoneNumPrefix.toString()
        )
        // A password counts as valid only when ValidatePasswordUseCase returns no errors; for
        // example, "abc" returns errors, so this is false.
        val isPasswordValid = validatePassword(password).isEmpty()

        if (isEmailValid && isPhoneNumberValid && isPasswordValid) {
            return repository.registerUser(
                email,
                phoneNumber,
                password,
                country.phoneNumPrefix.toString(),
                reCaptcha
            )
        }

        // Reached only when a check has failed; for example, a bad email with a valid phone number
        // and password throws with (false, true, true).
        throw ValidationException(isEmailValid, isPhoneNumberValid, isPasswordValid)
    }

    class ValidationException(
        val isEmailValid: Boolean,
        val isPhoneNumberValid: Boolean,
        val isPasswordValid: Boolean
    ) : IllegalArgumentException()
}
