/*
 * Forwards a challenge's feedback to the repository and resumes once that call has finished; the
 * id is passed on as the challenge id.
 */
package com.telvifen.merchant.dynamicincentive.domain.interactor

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.models.Feedback

class SendDynamicIncentiveChallengeFeedbackUseCase(
    private val repository: DynamicIncentiveRepository,
) {
    suspend operator fun invoke(id: String, feedback: Feedback) {
        repository.sendFeedback(id, feedback)
    }
}
