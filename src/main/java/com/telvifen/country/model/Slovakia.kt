/*
 * Holds Slovakia's country record; every Country property has a default value.
 */
package com.telvifen.country.model

data class Slovakia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SK",
    override val isoCode3: String = "SVK",
    override val currency: Currency = USD,
    override val englishName: String = "Slovakia",
    override val arabicName: String = "سلوفاكيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns a fresh instance built solely from the constructor defaults above.
         */
        fun instantiate(): Slovakia = Slovakia()
    }
}
