/*
 * Supplies Honduras as a Country data class, where each override comes from a constructor default
 * that callers may replace.
 */
package com.telvifen.country.model

internal data class Honduras(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "HN",
    override val isoCode3: String = "HND",
    override val currency: Currency = USD,
    override val englishName: String = "Honduras",
    override val arabicName: String = "هندوراس",
    override val phoneRegex: String = getPhoneRegex(0),
): Country {
    companion object {
        /**
         * Creates an instance that holds only the defaults.
         */
        fun instantiate() = Honduras()
    }
}
