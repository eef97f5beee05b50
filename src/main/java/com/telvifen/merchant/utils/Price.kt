/*
 * Wraps a Number as a price, printing whole values without decimals.
 */
package com.telvifen.merchant.utils

data class Price(val price: Number) {

    val value
        get() = price.toDouble().let { if (it == -0.0) 0.0 else it }

    override fun toString(): String {
        return if (value - value.toInt() == 0.0) "${NumberFormatter.formatToWhole(value)}"
        else "${NumberFormatter.formatToDecimal(value)}"
    }
}
