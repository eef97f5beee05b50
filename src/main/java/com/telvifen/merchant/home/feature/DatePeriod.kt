/*
 * Lists selectable date periods; totalMonths is how many months back each period starts.
 */
package com.telvifen.merchant.home.feature

enum class DatePeriod(
    internal val totalMonths: Int,
) {
    CurrentMonth(0),
    LastMonth(1),
    Last3Months(3),
    Last6Months(6),
    Last1Year(12)
}
