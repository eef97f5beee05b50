/*
 * Holds the Netherlands' Country data as constructor defaults, using prefix 0 and getPhoneRegex(0)
 * as Nauru does.
 */
package com.telvifen.country.model

data class Netherlands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NL",
    override val isoCode3: String = "NLD",
    override val currency: Currency = USD,
    override val englishName: String = "Netherlands",
    override val arabicName: String = "هولندا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a fresh instance built from the defaults alone.
         */
        fun instantiate(): Netherlands = Netherlands()
    }
}
