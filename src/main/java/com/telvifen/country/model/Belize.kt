/*
 * Describes Belize as a Country with every property defaulted, so calling the constructor with no
 * arguments yields the full record.
 */
package com.telvifen.country.model

data class Belize(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BZ",
    override val isoCode3: String = "BLZ",
    override val currency: Currency = USD,
    override val englishName: String = "Belize",
    override val arabicName: String = "بليز",
    override val phoneRegex : String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call builds a new instance, and data-class equality makes it equal to any other
         * default one.
         */
        fun instantiate(): Belize = Belize()
    }
}
