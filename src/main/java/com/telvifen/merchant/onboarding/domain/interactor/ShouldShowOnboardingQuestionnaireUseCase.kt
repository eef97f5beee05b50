/*
 * Decides whether to show the onboarding questionnaire: it runs on the domain dispatcher, requires
 * onboarding eligibility, then returns the onboarding questionnaire's enabled flag.
 */
package com.telvifen.merchant.onboarding.domain.interactor

import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import kotlinx.coroutines.withContext

class ShouldShowOnboardingQuestionnaireUseCase(
    private val dispatcher: DomainDispatcher,
    private val isUserEligibleForOnboarding: IsUserEligibleForOnboardingUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase,
) {
    suspend operator fun invoke(): Boolean =
        withContext(dispatcher) {
            // Eligibility is checked first, so the questionnaire flag is never queried for an
            // ineligible user.
            if (isUserEligibleForOnboarding().not()) {
                // Not showing the questionnaire if user is not eligible for onboarding
                return@withContext false
            }
            isQuestionnaireEnabled(Questionnaire.Name.Onboarding)
        }
}
