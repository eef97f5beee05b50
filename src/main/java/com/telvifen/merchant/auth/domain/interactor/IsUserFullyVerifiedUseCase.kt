/*
 * Fetches the verification state once and returns true only when both the phone number and the
 * merchant data are verified.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository

class IsUserFullyVerifiedUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Boolean {
        val verificationState = authRepository.getVerificationState()
        return verificationState.isPhoneNumberVerified && verificationState.isMerchantDataVerified
    }
}
