/*
 * Maps each recurring period to a fixed number of days and builds the Settings key that holds a
 * questionnaire's reminder time.
 */
@file:JvmName("CustomerFeedbackReminderCacheKt")

package com.telvifen.merchant.data.customerfeedback.local

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import kotlin.time.Duration.Companion.days

fun Questionnaire.RecurringPeriod.toDuration() = when (this) {
    Questionnaire.RecurringPeriod.Daily -> 1.days
    Questionnaire.RecurringPeriod.TwoDays -> 2.days
    Questionnaire.RecurringPeriod.Weekly -> 7.days
    Questionnaire.RecurringPeriod.Biweekly -> 14.days
    // Monthly is always a flat 30 days, whatever the length of the calendar month.
    Questionnaire.RecurringPeriod.Monthly -> 30.days
}

fun Questionnaire.Name.toKey() = "customer-feedback-$name-remind-on"
