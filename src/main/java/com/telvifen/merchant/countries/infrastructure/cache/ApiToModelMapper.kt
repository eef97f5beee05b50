/*
 * Turns a cached country entry back into a Country paired with its VAT.
 */
package com.telvifen.merchant.countries.infrastructure.cache

import com.telvifen.country.CountryResolver
import com.telvifen.country.model.Country

import kotlin.Pair

internal fun CountryCache.transform(): Pair<Country, Int?> {
    // The Country is looked up from the stored code by CountryResolver.
    val code = CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(isoCode3)
    return code to vat
}
