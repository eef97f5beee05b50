/*
 * Describes Belgium as a Country with every property defaulted, so calling the constructor with no
 * arguments yields the full record.
 */
package com.telvifen.country.model

data class Belarus(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BY",
    override val isoCode3: String = "BLR",
    override val currency: Currency = USD,
    override val englishName: String = "Belarus",
    override val arabicName: String = "بيلاروس",
    override val phoneRegex : String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call builds a new instance, and data-class equality makes it equal to any other
         * default one.
         */
        fun instantiate(): Belarus = Belarus()
    }
}
