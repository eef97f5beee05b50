/*
 * Describes the Holy See as a Country, with all its values supplied as constructor defaults.
 */
package com.telvifen.country.model

internal data class HolySee(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "VA",
    override val isoCode3: String = "VAT",
    override val currency: Currency = USD,
    override val englishName: String = "Holy See",
    override val arabicName: String = "الفاتيكان",
    override val phoneRegex: String = getPhoneRegex(0),
): Country {
    companion object {
        /**
         * Returns an instance that uses every default value.
         */
        fun instantiate() = HolySee()
    }
}
