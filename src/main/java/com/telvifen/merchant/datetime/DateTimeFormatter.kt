package com.telvifen.merchant.datetime

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.format
import com.telvifen.merchant.datetime.locale.ArabicKlockLocale
import com.telvifen.merchant.datetime.locale.getCurrentDateTimeLocale

/**
 * Resolves the locale on every call, so month names follow the device language at the moment of
 * formatting.
 */
fun PatternDateFormat.format(dateTime: DateTime): String {
    return withLocale(getCurrentDateTimeLocale()).format(dateTime)
}

private val OrdinaryDayAndShortMonthFormat = DateFormat("do MMM")

private val DayAndLongMonthFormat = DateFormat("d MMMM")

private val LongMonthFormat = DateFormat("MMMM")

// Arabic uses the plain day with the long month name; other locales use the ordinal day with the short month name
fun getDayAndMonthFormat(): PatternDateFormat {
    return if(getCurrentDateTimeLocale() == ArabicKlockLocale) DayAndLongMonthFormat else OrdinaryDayAndShortMonthFormat
}

/**
 * 'T' and 'Z' are quoted literals, so no offset is written or applied; milliseconds always take
 * three digits.
 */
private val DateTimeUtcFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

fun getDateTimeUtcFormat() = DateTimeUtcFormat

fun getLongMonthFormat() = LongMonthFormat
