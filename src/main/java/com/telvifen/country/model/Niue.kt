/*
 * Describes Niue as a Country value with default codes, names and phone pattern; as a data class,
 * two default instances compare equal.
 */
package com.telvifen.country.model

data class Niue(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NU",
    override val isoCode3: String ="NIU",
    override val currency: Currency = USD,
    override val englishName: String = "Niue",
    override val arabicName: String = "نييوي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns the instance built from defaults.
         */
        fun instantiate() = Niue()
    }
}
