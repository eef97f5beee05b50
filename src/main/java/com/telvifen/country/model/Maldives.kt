/*
 * Packs Maldives' Country fields into a data class whose defaults carry its ISO codes, English and
 * Arabic names, USD currency and zero prefix.
 */
package com.telvifen.country.model

data class Maldives(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "MV",
    override val isoCode3: String = "MDV",
    override val currency: Currency = USD,
    override val englishName: String = "Maldives",
    override val arabicName: String = "جزر المالديف",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Shorthand for Maldives() with defaults; each call yields a new, value-equal instance.
         */
        fun instantiate() : Maldives {
            return Maldives()
        }
    }
}
