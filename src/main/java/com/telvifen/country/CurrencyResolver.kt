package com.telvifen.country

import com.telvifen.country.model.AED
import com.telvifen.country.model.CTM
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.IQD
import com.telvifen.country.model.SAR
import com.telvifen.experience.core.Public

/**
 * Used to resolve / provide currencies that is supported by our app.
 */
@Public
object CurrencyResolver {

    /**
     * @param currencyIso4217Code is ISO 4217 alpha 3 currency code.
     * @return the corresponding currency having the given ISO code,
     * Or default currency, which is EGP, if the ISO 4217 code is unknown.
     */
    fun retrieveCurrencyFromIso4217Code(currencyIso4217Code: String): Currency {
        val defaultCurrency = EGP

        // The code must match exactly and is case-sensitive. An unknown, empty or lower-case code
        // returns EGP instead of failing.
        return when (currencyIso4217Code) {
            defaultCurrency.iso4217Code -> defaultCurrency
            AED.iso4217Code -> AED
            SAR.iso4217Code -> SAR
            CTM.iso4217Code -> CTM
            IQD.iso4217Code -> IQD
            else -> defaultCurrency
        }
    }
}
