/*
 * Passes the email and password straight to the repository's email login and returns whatever that
 * call returns.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository

class LoginByEmailUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(email: String, password: String) =
        repository.loginByEmail(email, password)
}
