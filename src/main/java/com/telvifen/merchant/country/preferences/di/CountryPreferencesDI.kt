/*
 * Registers CountryPreferenceManager in a Kodein module as a provider binding, so each request
 * builds a new manager from the bound UserPropertiesManager and UserCache.
 */
package com.telvifen.merchant.country.preferences.di

import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object CountryPreferencesDI {
    val module = DI.Module(name = "Country Preferences DI") {
        bindProvider {
            CountryPreferenceManager(
                userPropertiesManager = instance(),
                userCache = instance()
            )
        }
    }
}
