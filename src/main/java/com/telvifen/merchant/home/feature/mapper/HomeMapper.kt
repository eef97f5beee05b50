/*
 * Builds home screen view states from wallet info, order summaries and courses. The wallet path
 * passes the locale down through Wallet.transform to Currency.transform, which chooses the
 * currency name. The order summary path formats its dates and reads per-status counts from a map.
 * The course path computes progress from the lesson list it is given, not from the course.
 */
package com.telvifen.merchant.home.feature.mapper

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.datetime.dayAndMonthFormat
import com.telvifen.merchant.datetime.format
import com.telvifen.merchant.datetime.longMonthFormat
import com.telvifen.merchant.home.feature.DatePeriod
import com.telvifen.merchant.home.feature.HomeViewState
import com.telvifen.merchant.home.feature.adapter.WalletInfo
import com.telvifen.merchant.learning.domain.entity.Course
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.utils.Price
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.order.domain.model.OrderSummary
import com.telvifen.order.domain.model.OrdersSummaryStatus

/**
 * orderCount is the pending orders summed across all wallets, and every wallet's balance is labelled in the same
 * locale.
 */
fun WalletInfo.transform(): HomeViewState.Profit.Loaded = HomeViewState.Profit.Loaded(
    orderCount = wallets.sumOf { it.pendingOrders },
    isLocked = isLocked,
    wallets = wallets.map { it.transform(locale) }
)

/**
 * A status missing from ordersWithStatus shows as "0". Total is copied from the summary, not
 * summed from these counts. The month label uses the long month format, while the range uses
 * day-and-month.
 */
fun OrderSummary.transform(
    currentMonth: DateTime,
    selectedDatePeriod: DatePeriod,
    startDate: DateTime,
    endDate: DateTime
): HomeViewState.OrderSummary.Loaded = HomeViewState.OrderSummary.Loaded(
    currentMonth = longMonthFormat.format(currentMonth),
    selectedDatePeriod = selectedDatePeriod,
    startDate = dayAndMonthFormat.format(startDate),
    endDate = dayAndMonthFormat.format(endDate),
    total = total.toString(),
    confirmed = (ordersWithStatus[OrdersSummaryStatus.Confirmed]?.count ?: 0).toString(),
    suspended = (ordersWithStatus[OrdersSummaryStatus.Suspended]?.count ?: 0).toString(),
    delivered = (ordersWithStatus[OrdersSummaryStatus.Delivered]?.count ?: 0).toString(),
    deliveredWithRefunds = (ordersWithStatus[OrdersSummaryStatus.DeliveredWithRefunds]?.count ?: 0).toString(),
    deliveryInProgress = (ordersWithStatus[OrdersSummaryStatus.DeliveryInProgress]?.count ?: 0).toString()
)

/**
 * The amount is the Price-wrapped pending profit, then a space, then the currency name for the
 * given locale.
 */
private fun Wallet.transform(locale: Locale): HomeViewState.Profit.Loaded.Wallet =
    HomeViewState.Profit.Loaded.Wallet(
        country = country,
        amount = "${Price(pendingProfit)} ${country.currency.transform(locale)}"
    )

/**
 * Only English selects the English name; every other locale gets the Arabic name.
 */
private fun Currency.transform(locale: Locale): String = when (locale) {
    Locale.English -> englishName
    else -> arabicName
}

/**
 * Progress is viewed lessons over all lessons, so 3 of 4 viewed gives 0.75. An empty list gives 0
 * rather than dividing by zero. isVisible is always true here.
 */
fun Course.transform(lessons: List<Course.Lesson>): HomeViewState.DisplayableCourseOverview = HomeViewState.DisplayableCourseOverview(
    id = id,
    title = title,
    iconUrl = iconUrl,
    progressCurrentState = lessons.count { it.hasBeenViewed },
    progressFinalState = lessons.count(),
    progress = if (lessons.isEmpty()) 0f else lessons.count { it.hasBeenViewed }.toFloat() / lessons.count(),
    isVisible = true
)
