/*
 * Bahamas as a Country, with every field defaulted, so Bahamas() and instantiate both give the
 * standard record.
 */
package com.telvifen.country.model

/**
 * As a data class, two Bahamas values are equal when all seven overridden fields match.
 */
data class Bahamas(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "BS",
    override val isoCode3: String = "BHS",
    override val currency: Currency = USD,
    override val englishName: String = "Bahamas",
    override val arabicName: String = "باهاماس",
    override val phoneRegex: String = getPhoneRegex(countryPhonePrefix = 0)
) : Country {
    companion object {
        fun instantiate(): Bahamas {
            return Bahamas()
        }
    }
}
