/*
 * Turns domain wallet data into display values: transaction amounts and dates become strings, and
 * a percentage becomes the coloured battery bar list.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.merchant.utils.DateTools.display
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.WalletTransaction
import com.telvifen.merchant.wallet.feature.DeliveryRateBatteryState.Content.BatteryBar

private const val RED_BAR_PERCENT_MAX = 21
private const val ORANGE_BAR_PERCENT_MAX = 49
private const val BAR_MAX_SIZE = 98
private const val BAR_MIN_SIZE = 1
private const val BAR_STEPPER_SIZE = 7

/**
 * Prefixes the amount with + or - according to type and formats the date with display().
 */
fun WalletTransaction.transform() = DisplayableWalletTransaction(
    signedAmount = when (type) {
        TransactionType.Positive -> "+$amount"
        TransactionType.Negative -> "-$amount"
    },
    type = type,
    currency = currency,
    date = date.display(),
    details = details,
    category = category,
    notes = notes
)

fun withPercentage(percentage : Int): List<BatteryBar> {
    val batteryBars = mutableListOf<BatteryBar>()
    // Every active bar takes this single colour from the whole percentage, not the colour of its
    // own band.
    val barColor = when {
        percentage <= RED_BAR_PERCENT_MAX -> BatteryBar.ActiveRed
        percentage in (RED_BAR_PERCENT_MAX + 1)..ORANGE_BAR_PERCENT_MAX -> BatteryBar.ActiveOrange
        else -> BatteryBar.ActiveGreen
    }

    // Bars sit at 1, 8, …, 92, which gives 14 bars: three red, four orange and seven green. For
    // example, 30 yields five ActiveOrange, two InactiveOrange and seven InactiveGreen.
    for (bar in BAR_MIN_SIZE..BAR_MAX_SIZE step BAR_STEPPER_SIZE) {
        val color = when {
            bar <= RED_BAR_PERCENT_MAX -> if (bar > percentage) BatteryBar.InactiveRed else barColor
            bar <= ORANGE_BAR_PERCENT_MAX -> if (bar > percentage) BatteryBar.InactiveOrange else barColor
            bar > percentage -> BatteryBar.InactiveGreen
            else -> barColor
        }
        batteryBars.add(color)
    }
    return batteryBars
}
