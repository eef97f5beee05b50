/*
 * Shows the onboarding guide only for a user who is eligible, not yet onboarded, and has the
 * onboarding questionnaire disabled.
 */
package com.telvifen.merchant.onboarding.domain.interactor

import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import kotlinx.coroutines.withContext

class ShouldShowOnboardingGuideUseCase constructor(
    private val dispatcher: DomainDispatcher,
    private val isUserEligibleForOnboarding: IsUserEligibleForOnboardingUseCase,
    private val isUserOnboarded: IsUserOnboardedUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase
) {
    suspend operator fun invoke(): Boolean {
        return withContext(dispatcher) {
            // Checks run in order and stop at the first failure, so later lookups are skipped.
            if (!isUserEligibleForOnboarding()) {
                return@withContext false
            }

            if (isUserOnboarded()) {
                return@withContext false
            }

            // An enabled onboarding questionnaire suppresses the guide.
            return@withContext !isQuestionnaireEnabled(Questionnaire.Name.Onboarding)
        }
    }
}
