package com.telvifen.country

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.KSA
import com.telvifen.country.model.TMT
import com.telvifen.country.model.UAE
import com.telvifen.experience.core.Public

/**
 * Provides list of countries that is supported by our app.
 */
@Public
class CountryProvider {

    /**
     * @return array of all the supported countries.
     */
    fun getSupportedCountries(): Array<Country> =
        arrayOf(
            Egypt(),
            UAE(),
            KSA(),
            TMT()
        )
}
