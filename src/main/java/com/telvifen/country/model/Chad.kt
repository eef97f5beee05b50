/*
 * Describes Chad as a Country data class; any property can be overridden by argument, while
 * instantiate returns the all-default instance.
 */
package com.telvifen.country.model

data class Chad(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "TD",
    override val isoCode3: String = "TCD",
    override val currency: Currency = USD,
    override val englishName: String = "Chad",
    override val arabicName: String = "تشاد",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Chad {
            return Chad()
        }
    }
}
