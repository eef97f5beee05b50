/*
 * Holds China's country data as a Country, with defaults for every field, including a sample phone
 * number.
 */
package com.telvifen.country.model

data class China(
    override val phoneNumPrefix: Long = 86,
    override val isoCode2: String = "CN",
    override val isoCode3: String = "CHN",
    override val currency: Currency = USD,
    override val englishName: String = "China",
    override val arabicName: String = "الصين",
    override val phoneRegex: String = getSimplePhoneRegex(11),
    override val phoneNumberHint: String = "13123456789"
) : Country {
    companion object {
        fun instantiate() = China()
    }
}
