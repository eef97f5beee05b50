/*
 * Holds Guadeloupe's fixed country data as a Country whose constructor defaults supply every
 * value.
 */
package com.telvifen.country.model

data class Guadeloupe (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GP",
    override val isoCode3: String = "GLP",
    override val currency: Currency = USD,
    override val englishName: String = "Guadeloupe",
    override val arabicName: String = "غوادلوب",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Uses every default; phoneRegex defaults to getPhoneRegex(0) whatever phoneNumPrefix is
         * given.
         */
        fun instantiate() = Guadeloupe()
    }
}
