/*
 * Pairs a country code string with a VAT value that may be absent.
 */
package com.telvifen.merchant.countries.domain.model

data class CountryFinancials (
    val isoCode3: String,
    val vat: Int?
)
