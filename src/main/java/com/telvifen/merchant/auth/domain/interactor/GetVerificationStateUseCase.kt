/*
 * Suspends on the repository's getVerificationState and returns its VerificationState unchanged;
 * any failure from that call reaches the caller.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.entity.VerificationState

class GetVerificationStateUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(): VerificationState = repository.getVerificationState()
}
