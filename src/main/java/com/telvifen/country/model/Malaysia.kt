/*
 * Describes Malaysia as a Country whose constructor defaults supply its ISO codes, names, USD
 * currency and a regex built by getPhoneRegex(0).
 */
package com.telvifen.country.model

data class Malaysia(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "MY",
    override val isoCode3: String = "MYS",
    override val currency: Currency = USD,
    override val englishName: String = "Malaysia",
    override val arabicName: String = "ماليزيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds Malaysia with no arguments; as a data class, results compare equal by field
         * values.
         */
        fun instantiate() : Malaysia {
            return Malaysia()
        }
    }
}
