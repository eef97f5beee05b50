/*
 * Supplies the supported countries as an array and creates a new CountryProvider on every call.
 */
package com.telvifen.merchant.navigation

import com.telvifen.country.CountryProvider
import com.telvifen.country.model.Country

internal object SupportedCountriesProvider : () -> Array<Country> {
    override fun invoke(): Array<Country> = CountryProvider().getSupportedCountries()
}
