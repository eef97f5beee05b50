/*
 * Wraps any Number as a percentage, compared by its double value and printed with a percent sign.
 */
package com.telvifen.merchant.utils

data class Percentage(val value: Number) {

    operator fun compareTo(other: Percentage): Int = value.toDouble().compareTo(other.value.toDouble())

    override fun toString(): String {
        val number = value.toDouble()
        // Whole values drop decimals: 15.0 prints 15%, 12.5 prints 12.50%.
        return if (number - value.toInt() == 0.0) "${NumberFormatter.formatToWhole(number)}%"
        else "${NumberFormatter.formatToDecimal(number)}%"
    }
}
