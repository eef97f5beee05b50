/*
 * A single-method interface, so a lambda can supply the country id, possibly null.
 */
package com.telvifen.experience.api.configuration

public fun interface CountryIdProvider {
    public fun provideCountryId(): String?
}
