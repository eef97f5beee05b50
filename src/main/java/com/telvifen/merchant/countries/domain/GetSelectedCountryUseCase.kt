/*
 * Deprecated variant of GetCurrentCountryUseCase that returns a Maybe.
 */
package com.telvifen.merchant.countries.domain

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.single.mapNotNull
import com.telvifen.country.model.Country

/**
 * Check Sync [GetCurrentCountryUseCase]
 */
@Deprecated("Use GetCurrentCountryUseCase instead")
class GetSelectedCountryUseCase(
    private val countriesRepository: CountriesRepository
) {
    /**
     * An empty selection becomes null through asSingle(null), and mapNotNull then drops it, giving
     * an empty Maybe instead of an error.
     */
    operator fun invoke(): Maybe<Country> =
        countriesRepository
            .getSelectedCountry()
            .asSingle(null)
            .mapNotNull { it }

}
