/*
 * Lets callers schedule the next feedback reminder for a questionnaire from its recurring period.
 */
package com.telvifen.merchant.domain.customerfeedback.interactor

import com.telvifen.merchant.domain.customerfeedback.repository.CustomerFeedbackReminderRepository
import com.telvifen.merchant.questionnaire.domain.Questionnaire

class SetCustomerFeedbackReminderUseCase(
    val customerFeedbackReminderRepository: CustomerFeedbackReminderRepository
) {
    suspend operator fun invoke(
        questionnaireName: Questionnaire.Name,
        period: Questionnaire.RecurringPeriod
    ) {
        // Only delegates to the repository, which derives and stores the reminder time.
        customerFeedbackReminderRepository.setCustomerFeedbackReminder(questionnaireName, period)
    }
}
