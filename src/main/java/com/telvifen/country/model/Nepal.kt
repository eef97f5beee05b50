/*
 * Holds Nepal's Country data as constructor defaults, with dialing prefix 977 and a sample phone
 * number.
 */
package com.telvifen.country.model

/**
 * The hint has ten digits, the same count passed to getSimplePhoneRegex.
 */
data class Nepal(
    override val phoneNumPrefix: Long = 977,
    override val isoCode2: String = "NP",
    override val isoCode3: String = "NPL",
    override val currency: Currency = USD,
    override val englishName: String = "Nepal",
    override val arabicName: String = "نيبال",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "9841234567"
) : Country {
    companion object {
        fun instantiate(): Nepal = Nepal()
    }
}
