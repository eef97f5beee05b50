/*
 * Describes Turkmenistan as a Country through constructor defaults: codes TM/TKM, USD, names, and
 * a rule from getPhoneRegex, with no hint set.
 */
package com.telvifen.country.model

internal data class Turkmenistan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "TM",
    override val isoCode3: String = "TKM",
    override val currency: Currency = USD,
    override val englishName: String = "Turkmenistan",
    override val arabicName: String = "تركمانستان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Uses all defaults, so any two results, being data class instances, compare equal.
         */
        fun instantiate() = Turkmenistan()
    }
}
