/*
 * Supplies Spain's Country values as constructor defaults, so instantiate needs no arguments.
 */
package com.telvifen.country.model

/**
 * The phoneRegex default is built from a literal 0, so passing a different phoneNumPrefix leaves
 * the regex unchanged.
 */
data class Spain(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "ES",
    override val isoCode3: String = "ESP",
    override val currency: Currency = USD,
    override val englishName: String = "Spain",
    override val arabicName: String = "إسبانيا",
    override val phoneRegex: String = getPhoneRegex(0),
): Country {
    companion object {
        fun instantiate() = Spain()
    }
}
