/*
 * Converts between the stored CountryPreferences, which keeps only an ISO-3 country code, and the
 * Country model by resolving that code through CountryResolver.
 */
package com.telvifen.merchant.country.preferences.mapper

import com.telvifen.country.CountryResolver
import com.telvifen.country.model.Country
import com.telvifen.merchant.country.preferences.model.CountryPreferences

fun CountryPreferences.transform(): Country {
    return CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(countryCode)
}

fun Country.transform(): CountryPreferences {
    return CountryPreferences(countryCode = isoCode3)
}
