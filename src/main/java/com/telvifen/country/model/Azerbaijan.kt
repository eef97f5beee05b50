/*
 * Azerbaijan's Country record, whose ISO codes, names, USD currency and phone fields all come from
 * constructor defaults.
 */
package com.telvifen.country.model

data class Azerbaijan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AZ",
    override val isoCode3: String = "AZE",
    override val currency: Currency = USD,
    override val englishName: String = "Azerbaijan",
    override val arabicName: String = "أذربيجان",
    override val phoneRegex: String = getPhoneRegex(countryPhonePrefix = 0)
) : Country {
    companion object {
        /**
         * Equivalent to calling Azerbaijan() with no arguments; each call builds a new data-class
         * instance equal to the others.
         */
        fun instantiate(): Azerbaijan {
            return Azerbaijan()
        }
    }
}
