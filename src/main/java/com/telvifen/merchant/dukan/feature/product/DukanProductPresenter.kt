package com.telvifen.merchant.dukan.feature.product

/**
 * Null or empty gives null; any other non-numeric text, even whitespace, throws
 * NumberFormatException.
 */
private fun String?.toPriceDouble(): Double? {
    return if (isNullOrEmpty()) null else toDouble()
}
