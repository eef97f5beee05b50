/*
 * Describes Palau as a Country data class whose constructor defaults supply its ISO codes,
 * currency, English and Arabic names, and phone pattern.
 */
package com.telvifen.country.model

data class Palau(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PW",
    override val isoCode3: String = "PLW",
    override val currency: Currency = USD,
    override val englishName: String = "Palau",
    override val arabicName: String = "بالاو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a Palau built only from those defaults.
         */
        fun instantiate(): Palau = Palau()
    }
}
