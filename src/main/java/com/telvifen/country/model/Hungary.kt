/*
 * Describes Hungary as a Country, with every field defaulted in the constructor so that a call
 * with no arguments builds it.
 */
package com.telvifen.country.model

data class Hungary(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "HU",
    override val isoCode3: String = "HUN",
    override val currency: Currency = USD,
    override val englishName: String = "Hungary",
    override val arabicName: String = "المجر",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns an instance built only from those defaults.
         */
        fun instantiate(): Hungary = Hungary()
    }
}
