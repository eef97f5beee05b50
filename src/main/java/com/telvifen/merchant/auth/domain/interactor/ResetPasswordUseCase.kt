/*
 * Resets the password only when the new password passes ValidatePasswordUseCase; otherwise it
 * throws PasswordInvalidException and never calls the repository.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository

class ResetPasswordUseCase(
    private val validatePassword: ValidatePasswordUseCase,
    private val repository: AuthRepository
) {
    suspend operator fun invoke(id: String, token: String, password: String, confirmPassword: String) {
        // Only password is validated here; confirmPassword goes to the repository as given.
        if (validatePassword(password).isEmpty()) {
            repository.resetPassword(id, token, password, confirmPassword)
        } else {
            throw PasswordInvalidException()
        }
    }

    class PasswordInvalidException : IllegalArgumentException()
}
