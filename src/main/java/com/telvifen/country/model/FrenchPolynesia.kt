/*
 * Models French Polynesia as a Country data value with a default for every property, so callers
 * may override any subset by name.
 */
package com.telvifen.country.model

data class FrenchPolynesia(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "PF",
    override val isoCode3: String = "PYF",
    override val currency: Currency = USD,
    override val englishName: String = "French Polynesia",
    override val arabicName: String = "بولينزيا الفرنسية",
    override val phoneRegex: String =  getPhoneRegex(0)) : Country {
    companion object{
        fun instantiate(): FrenchPolynesia {
            return FrenchPolynesia()
        }
    }
}
