/*
 * Default CountryIdProvider for ApiInjector; provideCountryId always returns null.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.configuration.CountryIdProvider

internal object NoOpCountryIdProvider : CountryIdProvider {
    override fun provideCountryId(): String? {
        return null
    }
}
