/*
 * Describes Liberia as a Country value with LR/LBR codes, USD, English and Arabic names, a prefix
 * of 0 and a phone pattern from getPhoneRegex(0).
 */
package com.telvifen.country.model

data class Liberia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LR",
    override val isoCode3: String = "LBR",
    override val currency: Currency = USD,
    override val englishName: String = "Liberia",
    override val arabicName: String = "ليبيريا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns an instance built entirely from the constructor defaults.
         */
        fun instantiate() = Liberia()
    }
}
