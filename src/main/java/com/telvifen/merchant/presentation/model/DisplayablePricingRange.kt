/*
 * Holds preformatted text bounds for price and expected-profit ranges.
 */
package com.telvifen.merchant.presentation.model

data class DisplayablePricingRange(
    val minimum: String,
    val maximum: String,
    val expectedProfitMinimum: String,
    val expectedProfitMaximum: String,
)
