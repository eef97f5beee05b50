/*
 * Holds Haiti's country data, and every property has a default, so Haiti() needs no arguments.
 */
package com.telvifen.country.model

data class Haiti(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "HT",
    override val isoCode3: String = "HTI",
    override val currency: Currency = USD,
    override val englishName: String = "Haiti",
    override val arabicName: String = "هايتي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a new instance built entirely from the constructor defaults.
         */
        fun instantiate(): Haiti = Haiti()
    }
}
