/*
 * Country record for Kenya, built from constructor defaults; being a data class, two instances are
 * equal when all fields match.
 */
package com.telvifen.country.model

/**
 * The hint "712123456" has nine digits, the same count passed to getSimplePhoneRegex.
 */
data class Kenya(
    override val phoneNumPrefix: Long = 254,
    override val isoCode2: String = "KE",
    override val isoCode3: String = "KEN",
    override val currency: Currency = USD,
    override val englishName: String = "Kenya",
    override val arabicName: String = "كينيا",
    override val phoneRegex: String = getSimplePhoneRegex(9),
    override val phoneNumberHint: String = "712123456"
) : Country {

    companion object {
        fun instantiate() = Kenya()
    }
}
