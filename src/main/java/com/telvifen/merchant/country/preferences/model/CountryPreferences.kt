/*
 * Serializable holder for the persisted country, kept as one country code string.
 */
package com.telvifen.merchant.country.preferences.model

import kotlinx.serialization.Serializable

@Serializable
data class CountryPreferences(
    val countryCode: String,
)
