/*
 * Describes Côte d'Ivoire as a Country with defaulted fields; its phoneRegex, from
 * getPhoneRegex(0), accepts only 000, 0 or +0, and instantiate() builds the default.
 */
package com.telvifen.country.model

data class CotedIvoire(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CI",
    override val isoCode3: String = "CIV",
    override val currency: Currency = USD,
    override val englishName: String = "Côte d'Ivoire",
    override val arabicName: String = "ساحل العاج",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = CotedIvoire()
    }
}
