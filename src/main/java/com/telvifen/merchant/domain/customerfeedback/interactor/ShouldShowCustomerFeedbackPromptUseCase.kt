/*
 * Decides whether a feedback prompt is due for a questionnaire. A disabled questionnaire never
 * shows; otherwise the stored next reminder time is compared with the current local time.
 */
package com.telvifen.merchant.domain.customerfeedback.interactor

import com.soywiz.klock.DateTime
import com.soywiz.klock.days
import com.telvifen.merchant.domain.customerfeedback.repository.CustomerFeedbackReminderRepository
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire

class ShouldShowCustomerFeedbackPromptUseCase(
    val customerFeedbackReminderRepository: CustomerFeedbackReminderRepository,
    val isQuestionnaireEnabledUseCase: IsQuestionnaireEnabledUseCase
) {
    suspend operator fun invoke(questionnaireName: Questionnaire.Name): Boolean {
        // Checked first, so the repository is never read for a disabled questionnaire.
        if (false == isQuestionnaireEnabledUseCase(questionnaireName)) {
            return false
        }

        val now = DateTime.nowLocal().local
        // Without a stored reminder the prompt is treated as already due
        val nextOccurrence = customerFeedbackReminderRepository.getCustomerFeedbackReminder(
            questionnaireName
        ) ?: now.minus(1.days)

        // The comparison is inclusive, so a reminder stored for exactly now counts as due. One
        // stored for tomorrow returns false until that moment, and the one-day-earlier fallback
        // always returns true.
        return nextOccurrence <= now
    }
}
