/*
 * One country's record as a Country, with a default for every property, so it can be built with no
 * arguments.
 */
package com.telvifen.country.model

data class Gabon(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "GA",
    override val isoCode3: String = "GAB",
    override val currency: Currency = USD,
    override val englishName: String = "Gabon",
    override val arabicName: String = "الغابون",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Gives the all-default record; as a data class, any two results compare equal.
         */
        fun instantiate(): Gabon = Gabon()
    }
}
