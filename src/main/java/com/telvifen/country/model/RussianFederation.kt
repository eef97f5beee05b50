/*
 * Represents the Russian Federation as a Country built from constructor defaults, with the phone
 * pattern computed by getPhoneRegex(0) on each construction.
 */
package com.telvifen.country.model

data class RussianFederation (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "RU",
    override val isoCode3: String = "RUS",
    override val currency: Currency = USD,
    override val englishName: String = "Russian Federation",
    override val arabicName: String = "روسيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds a new default instance per call.
         */
        fun instantiate() = RussianFederation()
    }
}
