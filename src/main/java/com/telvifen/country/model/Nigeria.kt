/*
 * Describes Nigeria as a Country with dialling prefix 234, a phone pattern from
 * getSimplePhoneRegex and a sample number.
 */
package com.telvifen.country.model

data class Nigeria(
    override val phoneNumPrefix: Long = 234,
    override val isoCode2: String = "NG",
    override val isoCode3: String ="NGA",
    override val currency: Currency = USD,
    override val englishName: String = "Nigeria",
    override val arabicName: String = "نيجيريا",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "8021234567"
) : Country {
    companion object {
        /**
         * Returns the instance built entirely from defaults.
         */
        fun instantiate() = Nigeria()
    }
}
