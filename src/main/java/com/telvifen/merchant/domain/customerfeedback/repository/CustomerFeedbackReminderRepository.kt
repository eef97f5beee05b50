/*
 * Suspend storage contract for per-questionnaire feedback reminders: read the next reminder time,
 * set it from a recurring period, or delete it.
 */
package com.telvifen.merchant.domain.customerfeedback.repository

import com.soywiz.klock.DateTime
import com.telvifen.merchant.questionnaire.domain.Questionnaire

interface CustomerFeedbackReminderRepository {
    /**
     * Null means no reminder is stored, which callers treat as a due prompt.
     */
    suspend fun getCustomerFeedbackReminder(questionnaireName: Questionnaire.Name): DateTime?
    suspend fun setCustomerFeedbackReminder(questionnaireName: Questionnaire.Name, period: Questionnaire.RecurringPeriod)
    suspend fun deleteCustomerFeedbackReminder(questionnaireName: Questionnaire.Name)
}
