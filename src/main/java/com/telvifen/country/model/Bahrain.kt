/*
 * Bahrain as a Country data value; the constructor defaults supply its prefix, ISO codes,
 * currency, names and phone pattern.
 */
package com.telvifen.country.model

data class Bahrain constructor(
    override val phoneNumPrefix: Long = 973,
    override val isoCode2: String = "BH",
    override val isoCode3: String = "BHR",
    override val currency: Currency = USD,
    override val englishName: String = "Bahrain",
    override val arabicName: String = "البحرين" ,
    override val phoneRegex : String = getSimplePhoneRegex(8),
    override val phoneNumberHint : String = "36001234",
) : Country {
    companion object {
        /**
         * Builds the instance from every default, so results compare equal as data classes.
         */
        fun instantiate(): Bahrain {
            return Bahrain()
        }
    }
}
