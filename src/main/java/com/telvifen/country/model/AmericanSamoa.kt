/*
 * Holds American Samoa's country data as constructor defaults, with zero as both the phone prefix
 * and the getPhoneRegex argument.
 */
package com.telvifen.country.model

data class AmericanSamoa(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AS",
    override val isoCode3: String = "ASM",
    override val currency: Currency = USD,
    override val englishName: String = "American Samoa",
    override val arabicName: String = "ساموا الأمريكية",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Builds an instance using every default value.
         */
        fun instantiate() = AmericanSamoa()
    }
}
