/*
 * Describes Iceland as a Country, with every field defaulted in the constructor so that a call
 * with no arguments builds it.
 */
package com.telvifen.country.model

data class Iceland(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "IS",
    override val isoCode3: String = "ISL",
    override val currency: Currency = USD,
    override val englishName: String = "Iceland",
    override val arabicName: String = "آيسلندا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns an instance built only from those defaults.
         */
        fun instantiate(): Iceland = Iceland()
    }
}
