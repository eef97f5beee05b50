/*
 * Country record for Kiribati: a data class whose defaults give the ISO codes, currency, bilingual
 * names, dialing prefix and phone pattern.
 */
package com.telvifen.country.model

data class Kiribati(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KI",
    override val isoCode3: String = "KIR",
    override val currency: Currency = USD,
    override val englishName: String = "Kiribati",
    override val arabicName: String = "كيريباتي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Calls the constructor with no arguments, so every field takes its default.
         */
        fun instantiate() = Kiribati()
    }
}
