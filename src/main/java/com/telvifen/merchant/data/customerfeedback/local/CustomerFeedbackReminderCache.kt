/*
 * Keeps one reminder time per questionnaire in Settings, under the key built by toKey(). The time
 * is stored as a Double of epoch milliseconds. The set method writes it, the get method turns it
 * back into a DateTime, and the delete method clears it.
 */
package com.telvifen.merchant.data.customerfeedback.local

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import kotlinx.serialization.builtins.serializer

internal class CustomerFeedbackReminderCache(
    private val settings: Settings,
) {
    fun deleteCustomerFeedbackReminder(questionnaireName: Questionnaire.Name): Completable =
        settings.clearSetting(questionnaireName.toKey())

    fun getCustomerFeedbackReminder(questionnaireName: Questionnaire.Name): Maybe<DateTime> =
        settings.getSetting(questionnaireName.toKey(), Double.serializer()).map {
            DateTime(it)
        }

    /**
     * Stores the local wall-clock time plus the period. For example, Weekly adds 7 days, which is
     * 604,800,000 ms, before the value is converted to milliseconds.
     */
    fun setCustomerFeedbackReminder(questionnaireName: Questionnaire.Name, period: Questionnaire.RecurringPeriod): Completable =
        settings.putSetting(
            key = questionnaireName.toKey(),
            value = (DateTime.nowLocal().local + TimeSpan(period.toDuration()
                .inWholeMilliseconds.toDouble())).unixMillisDouble,
            Double.serializer()
        )
}
