/*
 * Delegates to the repository's setOptInGotShownAfterLogin with no arguments and returns whatever
 * that suspend call returns.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository

class SetOptInGotShownAfterLoginUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke() = authRepository.setOptInGotShownAfterLogin()
}
