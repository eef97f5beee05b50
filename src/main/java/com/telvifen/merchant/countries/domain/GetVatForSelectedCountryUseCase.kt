/*
 * Classifies the selected country's VAT as a VatResult by chaining the selected country into its
 * financials lookup.
 */
package com.telvifen.merchant.countries.domain

import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single

class GetVatForSelectedCountryUseCase(
    private val countriesRepository: CountriesRepository
) {
    /**
     * If nothing is selected or there are no financials, the Maybe stays empty, and asSingle then
     * yields NotSupported.
     */
    operator fun invoke(): Single<VatResult> =
        countriesRepository.getSelectedCountry()
            .flatMap { country ->
                countriesRepository.getCountryFinancials(country)
            }.map {
                val vat = it.vat
                // Example: vat 14 gives Supported(14), 0 gives FreeOfVat, and null or a negative
                // value gives NotSupported.
                when {
                    vat == null -> VatResult.NotSupported
                    vat == 0 -> VatResult.FreeOfVat
                    vat > 0 -> VatResult.Supported(vat)
                    else -> VatResult.NotSupported
                }
            }.asSingle(VatResult.NotSupported)
}
