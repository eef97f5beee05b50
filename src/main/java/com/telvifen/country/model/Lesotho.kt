/*
 * Describes Lesotho as a Country value with LS/LSO codes, USD, English and Arabic names, a prefix
 * of 0 and a phone pattern from getPhoneRegex(0).
 */
package com.telvifen.country.model

data class Lesotho(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LS",
    override val isoCode3: String = "LSO",
    override val currency: Currency = USD,
    override val englishName: String = "Lesotho",
    override val arabicName: String = "ليسوتو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns an instance built entirely from the constructor defaults.
         */
        fun instantiate() = Lesotho()
    }
}
