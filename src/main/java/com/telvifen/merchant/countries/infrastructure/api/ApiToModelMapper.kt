/*
 * Turns one API country entry into a pair: the Country resolved from its ISO alpha-3 code, plus
 * its nullable vat.
 */
package com.telvifen.merchant.countries.infrastructure.api

import com.telvifen.country.CountryResolver
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.infrastructure.api.model.CountryApi

fun CountryApi.transform(): Pair<Country, Int?> =
    CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(countryIsoCode3) to vat
