/*
 * Describes one country as a Country whose constructor defaults supply its ISO codes, names,
 * currency, phone prefix and phone pattern, so the no-argument form is the normal instance.
 */
package com.telvifen.country.model

data class KoreaDemocraticPeoplesRepublicof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KP",
    override val isoCode3: String = "PRK",
    override val currency: Currency = USD,
    override val englishName: String = "Korea (Democratic People's Republic of)",
    override val arabicName: String = "كوريا الشمالية",
    override val phoneRegex: String = getPhoneRegex(countryPhonePrefix = 0),
) : Country {
    companion object {
        /**
         * Builds the all-defaults instance, the same as calling the constructor with no arguments.
         */
        fun instantiate(): KoreaDemocraticPeoplesRepublicof {
            return KoreaDemocraticPeoplesRepublicof()
        }
    }
}
