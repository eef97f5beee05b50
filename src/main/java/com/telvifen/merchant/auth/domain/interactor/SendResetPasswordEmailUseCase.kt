/*
 * Forwards the email to the repository's reset-password email request without validating it, and
 * returns that call's result.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository

class SendResetPasswordEmailUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(email: String) =
        repository.sendResetPasswordEmail(email)
}
