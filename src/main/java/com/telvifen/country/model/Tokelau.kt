/*
 * Defines Tokelau as a Country data class whose constructor defaults set every property, including
 * ISO codes TK/TKL and phone prefix 0.
 */
package com.telvifen.country.model

data class Tokelau(override val phoneNumPrefix: Long = 0,
                    override val isoCode2: String = "TK",
                    override val isoCode3: String = "TKL",
                    override val currency: Currency = USD,
                    override val englishName: String = "Tokelau",
                    override val arabicName: String = "توكيلاو",
                    override val phoneRegex: String = getPhoneRegex(0)) : Country{
    companion object {
        /**
         * Returns a new all-default instance, and data class equality makes any two such results
         * equal.
         */
        fun instantiate() = Tokelau()
    }
}
