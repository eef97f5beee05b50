/*
 * Wraps the Reaktive-based reminder cache in suspend functions. Each method subscribes to the
 * cache stream inside suspendCoroutine. It then resumes the coroutine once, either with the result
 * or with the stream's error. Callers therefore see plain return values, and any Settings failure
 * is thrown as an exception at the call site.
 */
package com.telvifen.merchant.data.customerfeedback.repository

import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.single.subscribe
import com.soywiz.klock.DateTime
import com.telvifen.merchant.data.customerfeedback.local.CustomerFeedbackReminderCache
import com.telvifen.merchant.domain.customerfeedback.repository.CustomerFeedbackReminderRepository
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class CustomerFeedbackReminderRepositoryImpl(
    private val customerFeedbackReminderCache: CustomerFeedbackReminderCache,
) : CustomerFeedbackReminderRepository {
    /**
     * Suspends until the key is cleared, then resumes with Unit.
     */
    override suspend fun deleteCustomerFeedbackReminder(questionnaireName: Questionnaire.Name) =
        suspendCoroutine { continuation ->
            customerFeedbackReminderCache.deleteCustomerFeedbackReminder(questionnaireName).subscribe(
                onError = continuation::resumeWithException,
                onComplete = {
                    continuation.resume(Unit)
                }
            )
        }

    override suspend fun getCustomerFeedbackReminder(questionnaireName: Questionnaire.Name) =
        suspendCoroutine<DateTime?> { continuation ->
            customerFeedbackReminderCache.getCustomerFeedbackReminder(questionnaireName).asSingle {
                // When no reminder is stored, the Maybe completes empty. This default turns that
                // empty result into null, so callers get a DateTime? instead of an error.
                null
            }.subscribe(
                onSuccess = continuation::resume,
                onError = continuation::resumeWithException,
            )
        }

    /**
     * Each call writes now plus the period. Calling it again moves the reminder forward from the
     * current time rather than keeping the earlier date.
     */
    override suspend fun setCustomerFeedbackReminder(
        questionnaireName: Questionnaire.Name,
        period: Questionnaire.RecurringPeriod
    ) = suspendCoroutine { continuation ->
        customerFeedbackReminderCache.setCustomerFeedbackReminder(questionnaireName, period).subscribe(
            onError = continuation::resumeWithException,
            onComplete = {
                continuation.resume(Unit)
            }
        )
    }
}
