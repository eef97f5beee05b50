package com.telvifen.merchant.datetime

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.format
import com.telvifen.merchant.datetime.locale.ArabicKlockLocale
import com.telvifen.merchant.datetime.locale.currentDateTimeLocale

/**
 * Resolves the locale on every call, so month names follow the device language at the moment of
 * formatting.
 */
fun PatternDateFormat.format(dateTime: DateTime): String {
    return withLocale(currentDateTimeLocale).format(dateTime)
}

private val OrdinaryDayAndShortMonthFormat = DateFormat("do MMM")

private val DayAndLongMonthFormat = DateFormat("d MMMM")

private val LongMonthFormat = DateFormat("MMMM")

// Arabic uses the plain day with the long month name; other locales use the ordinal day with the short month name
val dayAndMonthFormat: PatternDateFormat
    get() = if(currentDateTimeLocale == ArabicKlockLocale) DayAndLongMonthFormat else OrdinaryDayAndShortMonthFormat

/**
 * 'T' and 'Z' are quoted literals, so no offset is written or applied; milliseconds always take
 * three digits.
 */
private val DateTimeUtcFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

val dateTimeUtcFormat get() = DateTimeUtcFormat

val longMonthFormat get() = LongMonthFormat
