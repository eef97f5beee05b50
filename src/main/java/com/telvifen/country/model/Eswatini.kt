/*
 * Represents Eswatini as a Country data class in which each field has a default, so individual
 * fields can still be overridden through copy().
 */
package com.telvifen.country.model

data class Eswatini(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SZ",
    override val isoCode3: String = "SWZ",
    override val currency: Currency = USD,
    override val englishName: String = "Eswatini",
    override val arabicName: String = "إسواتيني",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Creates the default Eswatini record with no arguments.
         */
        fun instantiate() : Eswatini {
            return Eswatini()
        }
    }
}
