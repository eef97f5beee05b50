/*
 * Maps each home order-summary DatePeriod to the string resource used as its label.
 */
package com.telvifen.merchant.feature.home

import androidx.annotation.StringRes
import com.telvifen.merchant.R
import com.telvifen.merchant.home.feature.DatePeriod

/**
 * The when has no else branch, so adding a DatePeriod case stops compilation until that case gets
 * a string.
 */
@StringRes
fun DatePeriod.stringResId(): Int = when (this) {
    DatePeriod.CurrentMonth -> R.string.home_order_summary_current_month
    DatePeriod.LastMonth -> R.string.home_order_summary_last_month
    DatePeriod.Last3Months -> R.string.home_order_summary_last_3_months
    DatePeriod.Last6Months -> R.string.home_order_summary_last_6_months
    DatePeriod.Last1Year -> R.string.home_order_summary_last_1_year
}
