/*
 * Passes checkCode and verificationCode, in that order, to the repository's verifyPhoneNumber and
 * returns the VerificationState it yields.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.entity.VerificationState

class VerifyPhoneNumberUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(checkCode: String, verificationCode: String): VerificationState =
        repository.verifyPhoneNumber(checkCode, verificationCode)
}
