/*
 * Describes Zimbabwe as a Country whose properties all have defaults, so calling it with no
 * arguments builds the complete record.
 */
package com.telvifen.country.model

data class Zimbabwe(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "ZW",
    override val isoCode3: String = "ZWE",
    override val currency: Currency = USD,
    override val englishName: String = "Zimbabwe",
    override val arabicName: String = "زيمبابوي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call returns a new instance, and as a data class every such instance compares
         * equal.
         */
        fun instantiate(): Zimbabwe {
            return Zimbabwe()
        }
    }
}
