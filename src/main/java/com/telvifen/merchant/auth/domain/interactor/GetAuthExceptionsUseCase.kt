/*
 * Hands callers the repository's authExceptions flow unchanged, so every collector sees exactly
 * what that flow emits.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.experience.domain.exception.AuthException
import com.telvifen.merchant.auth.domain.AuthRepository
import kotlinx.coroutines.flow.Flow

class GetAuthExceptionsUseCase(private val repository: AuthRepository) {
    operator fun invoke(): Flow<AuthException> = repository.authExceptions
}
