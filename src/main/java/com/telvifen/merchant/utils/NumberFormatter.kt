/*
 * Formats doubles in US locale, so the separator is a dot, to two or zero decimals.
 */
package com.telvifen.merchant.utils

object NumberFormatter {

    fun formatToDecimal(number: Double): String =
        String.format(java.util.Locale.US, "%.2f", number)

    fun formatToWhole(number: Double): String =
        String.format(java.util.Locale.US, "%.0f", number)
}
