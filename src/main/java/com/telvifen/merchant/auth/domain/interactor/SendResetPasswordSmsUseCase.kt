/*
 * Forwards the phone number to the repository's reset-password SMS request without validating it,
 * and returns that call's result.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository

class SendResetPasswordSmsUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(phoneNumber: String) =
        repository.sendResetPasswordSms(phoneNumber)
}
