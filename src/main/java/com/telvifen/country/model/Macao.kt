/*
 * Builds Macao's Country record entirely from constructor defaults, and named arguments can
 * override any single field.
 */
package com.telvifen.country.model

data class Macao(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MO",
    override val isoCode3: String = "MAC",
    override val currency: Currency = USD,
    override val englishName: String = "Macao",
    override val arabicName: String = "ماكاو",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Each call returns a new instance, which data-class equality treats as equal to any other
         * default Macao.
         */
        fun instantiate() = Macao()
    }
}
