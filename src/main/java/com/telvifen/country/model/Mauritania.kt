/*
 * A Country value for Mauritania, built entirely from constructor defaults.
 */
package com.telvifen.country.model

/**
 * The phoneRegex default does not read phoneNumPrefix, so overriding the prefix leaves the pattern
 * unchanged.
 */
data class Mauritania(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MR",
    override val isoCode3: String = "MRT",
    override val currency: Currency = USD,
    override val englishName: String = "Mauritania",
    override val arabicName: String = "موريتانيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = Mauritania()
    }
}
