/*
 * Serializable country entry holding an ISO code and optional VAT.
 */
package com.telvifen.merchant.countries.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CountryApi(
    val countryIsoCode3: String,
    val vat: Int? = null
)
