/*
 * Marks the user as onboarded through the repository after switching to the domain dispatcher.
 * This class offers no way to clear the flag.
 */
package com.telvifen.merchant.onboarding.domain.interactor

import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.onboarding.domain.OnboardingRepository
import kotlinx.coroutines.withContext

class SetUserIsOnboardedUseCase constructor(
    private val dispatcher: DomainDispatcher,
    private val repository: OnboardingRepository
) {
    suspend operator fun invoke() {
        // Any exception from the repository propagates to the caller through withContext.
        return withContext(dispatcher) {
            repository.setUserIsOnboarded()
        }
    }
}
