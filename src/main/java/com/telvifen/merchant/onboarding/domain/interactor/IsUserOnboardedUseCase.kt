/*
 * Runs the repository's onboarded lookup on the domain dispatcher and returns the result as is,
 * with no default or caching of its own.
 */
package com.telvifen.merchant.onboarding.domain.interactor

import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.onboarding.domain.OnboardingRepository
import kotlinx.coroutines.withContext

class IsUserOnboardedUseCase constructor(
    private val dispatcher: DomainDispatcher,
    private val repository: OnboardingRepository
) {
    suspend operator fun invoke(): Boolean =
        withContext(dispatcher) {
            repository.isUserOnboarded()
        }
}
