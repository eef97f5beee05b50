/*
 * Holds Comoros' Country data with defaulted properties, including a phone regex from
 * getPhoneRegex(0) evaluated whenever none is passed.
 */
package com.telvifen.country.model

internal data class Comoros(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "KM",
    override val isoCode3: String = "COM",
    override val currency: Currency = USD,
    override val englishName: String = "Comoros",
    override val arabicName: String = "جزر القمر",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Factory returning the all-defaults instance with no overrides.
         */
        fun instantiate(): Comoros = Comoros()
    }
}
