/*
 * Serializable cached form of a country: its ISO code and nullable VAT.
 */
package com.telvifen.merchant.countries.infrastructure.cache

import kotlinx.serialization.Serializable

@Serializable
data class CountryCache(
    val isoCode3: String,
    val vat: Int?
)
