/*
 * Holds the country and date range for a leads query, defaulting from this month's start through
 * today. DateTools parses incoming date strings and formats the range for display.
 */
package com.telvifen.merchant.leads.domain

import com.soywiz.klock.DateTime
import com.soywiz.klock.hours
import com.soywiz.klock.milliseconds
import com.telvifen.merchant.utils.DateTools

class TikTokLeadsFilters {
    companion object InitialDates {
        /**
         * These defaults are computed once, when the companion first loads, so a long-running
         * process keeps the month and day it started in.
         */
        private val FromDate: DateTime = DateTime.now().startOfMonth

        // Exclusive upper bound: the first instant after the end of today
        private val ToDate: DateTime = DateTime.now().endOfDay + 1.milliseconds

        val fromDate: DateTime
            get() = FromDate
        val toDate: DateTime
            get() = ToDate
    }

    private var filterCountry: String? = null
    private var filterFromDate: DateTime = FromDate
    private var filterToDate: DateTime = ToDate

    val displayableFromDate: String
        get() = with(DateTools) { filterFromDate.display() }

    // Steps back from the exclusive upper bound to show the last included day
    val displayableToDate: String
        get() = with(DateTools) { (filterToDate - 1.hours).startOfDay.display() }

    fun setFromDate(fromDate: String) {
        filterFromDate = DateTools.from(fromDate)
    }

    fun setToDate(toDate: String) {
        filterToDate = DateTools.from(toDate)
    }

    var country: String?
        get() = filterCountry
        set(value) {
            filterCountry = value
        }

    val fromDate: DateTime
        get() = filterFromDate

    val toDate: DateTime
        get() = filterToDate
}
