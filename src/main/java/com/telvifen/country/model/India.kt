/*
 * Describes India as a Country with dialing prefix 91, with every field defaulted so that
 * instantiate needs no arguments.
 */
package com.telvifen.country.model

/**
 * The hint has ten digits, the same count that is passed to getSimplePhoneRegex.
 */
data class India(
    override val phoneNumPrefix: Long = 91,
    override val isoCode2: String = "IN",
    override val isoCode3: String = "IND",
    override val currency: Currency = USD,
    override val englishName: String = "India",
    override val arabicName: String = "الهند",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "8123456789",
) : Country {

    companion object {
        fun instantiate(): India = India()
    }
}
