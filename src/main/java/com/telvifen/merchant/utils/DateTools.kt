/*
 * Converts DateTime values to and from fixed text patterns for API timestamps, yyyy-MM-dd dates
 * and on-screen dates and times.
 */
package com.telvifen.merchant.utils

import com.soywiz.klock.Date
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.parse
import com.soywiz.klock.parseUtc

object DateTools {
    /**
     * The trailing Z is quoted, so it is matched as literal text rather than read as a zone
     * offset.
     */
    private val apiDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    private val dateFormat = DateFormat("EEE. dd MMMM yyyy")
    private val dateFormatYYYYMMDD = DateFormat("yyyy-MM-dd")
    private val displayDateFormat = DateFormat("dd/MM/yyyy")
    private val displayShortFormat = DateFormat("MMM dd, yyyy")
    private val dateHoursFormat = DateFormat("EEE. dd MMMM yyyy, hh:mm a") //Sat. 02 July 2022, 06:17 AM
    private val displayTimeFormat = DateFormat("hh:mm a")

    /**
     * Current Unix time in milliseconds.
     */
    fun nowInMillis() = DateTime.nowUnixLong()

    /**
     * parseUtc reads the dd/MM/yyyy text as a UTC moment.
     */
    fun fromDisplay(date: String): DateTime {
        return displayDateFormat.parseUtc(date)
    }

    fun fromApi(date: String): DateTime {
        return apiDateFormat.parseUtc(date)
    }

    fun DateTime.toApiFormat(): String {
        return format(apiDateFormat)
    }

    fun DateTime.toTime() = format(displayTimeFormat)
    fun DateTime.display() = format(displayDateFormat)
    fun DateTime.displayShort() = format(displayShortFormat)
    fun Date.display() = format(displayDateFormat)
    fun from(date: String) = dateFormatYYYYMMDD.parseUtc(date)
    fun DateTime.toYYYYMMDDFormat() = format(dateFormatYYYYMMDD)
    /**
     * Reformats an API timestamp for display, dropping the time here and keeping hours and AM or
     * PM in formatWithHours.
     */
    fun format(date: String) = apiDateFormat.parse(date).format(dateFormat)
    fun formatWithHours(date: String) = apiDateFormat.parse(date).format(dateHoursFormat)
}
