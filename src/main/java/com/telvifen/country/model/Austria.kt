/*
 * Holds Austria's fixed Country data as constructor defaults, and instantiate returns the instance
 * that uses every default.
 */
package com.telvifen.country.model

/**
 * phoneRegex is built from a literal prefix 0, not from phoneNumPrefix, so overriding one leaves
 * the other unchanged.
 */
data class Austria(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AT",
    override val isoCode3: String = "AUT",
    override val currency: Currency = USD,
    override val englishName: String = "Austria",
    override val arabicName: String = "النمسا",
    override val phoneRegex: String = getPhoneRegex(countryPhonePrefix = 0)
) : Country {
    companion object {
        fun instantiate(): Austria {
            return Austria()
        }
    }
}
