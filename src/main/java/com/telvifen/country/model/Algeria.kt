/*
 * Holds Algeria's country data as constructor defaults, with dialing prefix 213 and a sample
 * number for hints.
 */
package com.telvifen.country.model

data class Algeria(
    override val phoneNumPrefix: Long = 213,
    override val isoCode2: String = "DZ",
    override val isoCode3: String = "DZA",
    override val currency: Currency = USD,
    override val englishName: String = "Algeria",
    override val arabicName: String = "الجزائر",
    override val phoneRegex: String = getSimplePhoneRegex(9),
    override val phoneNumberHint: String = "551234567",
) : Country {

    companion object {
        /**
         * Builds an instance with every default, so the nine-digit hint comes along.
         */
        fun instantiate() = Algeria()
    }
}
