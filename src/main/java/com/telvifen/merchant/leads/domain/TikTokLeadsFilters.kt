package com.telvifen.merchant.leads.domain

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.telvifen.merchant.utils.DateTools

class TikTokLeadsFilters {
    /**
     * Evaluated once, on first use of the companion, so every filter instance starts with these
     * same month-start and end-of-day values.
     */
    companion object InitialDates {
        private val FromDate: DateTime = DateTime.now().startOfMonth

        // Exclusive upper bound: the first instant after the end of today
        private val ToDate: DateTime = DateTime.now().endOfDay + TimeSpan.fromMilliseconds(1)

        val fromDate: DateTime
            get() = FromDate
        val toDate: DateTime
            get() = ToDate
    }

    private var filterCountry: String? = null
    private var filterFromDate: DateTime = FromDate
    private var filterToDate: DateTime = ToDate

    val displayableFromDate: String
        get() = DateTools.display(filterFromDate)

    // Steps back from the exclusive upper bound to show the last included day
    val displayableToDate: String
        get() = DateTools.display((filterToDate - TimeSpan.fromHours(1)).startOfDay)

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
