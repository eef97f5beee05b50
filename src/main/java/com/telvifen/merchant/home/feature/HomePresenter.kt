package com.telvifen.merchant.home.feature

import com.soywiz.klock.DateTime
import com.soywiz.klock.MonthSpan

/**
 * Only CurrentMonth includes the running month. Others stop at last month's end: Last3Months in
 * month M spans start of M−3 to end of M−1.
 */
internal fun DatePeriod.extractFromAndToDates(): Pair<DateTime, DateTime> =
    DateTime.now().let { nowDate ->
        when (this) {
            DatePeriod.CurrentMonth -> nowDate.startOfMonth to nowDate.endOfMonth
            else -> (nowDate - MonthSpan(totalMonths)).startOfMonth to nowDate.endOfLastMonth
        }
    }

private val DateTime.endOfLastMonth: DateTime
    get() = (this - MonthSpan(1)).endOfMonth
