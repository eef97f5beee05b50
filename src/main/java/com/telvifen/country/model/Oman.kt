/*
 * Describes Oman as a Country value whose defaults give dialing prefix 968, USD currency, names in
 * English and Arabic, and a sample number.
 */
package com.telvifen.country.model

/**
 * The default hint "92123456" has eight digits, the same 8 passed to getSimplePhoneRegex.
 */
data class Oman(
    override val phoneNumPrefix: Long = 968,
    override val isoCode2: String = "OM",
    override val isoCode3: String = "OMN",
    override val currency: Currency = USD,
    override val englishName: String = "Oman",
    override val arabicName: String = "عمان",
    override val phoneRegex: String = getSimplePhoneRegex(8),
    override val phoneNumberHint: String = "92123456"
) : Country {
    companion object {
        /**
         * Returns an Oman with every constructor default applied.
         */
        fun instantiate(): Oman {
            return Oman()
        }
    }
}
