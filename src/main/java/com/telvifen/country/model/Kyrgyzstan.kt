/*
 * Kyrgyzstan as a Country data value; every property has a default, so instantiate() returns the
 * standard record.
 */
package com.telvifen.country.model

data class Kyrgyzstan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KG",
    override val isoCode3: String = "KGZ",
    override val currency: Currency = USD,
    override val englishName: String = "Kyrgyzstan",
    override val arabicName: String = "قيرغيزستان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = Kyrgyzstan()
    }
}
