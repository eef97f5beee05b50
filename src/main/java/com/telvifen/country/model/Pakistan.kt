/*
 * Describes Pakistan as a Country value whose defaults give dialing prefix 92, USD currency, names
 * in English and Arabic, and a sample number.
 */
package com.telvifen.country.model

/**
 * The default hint "3012345678" has ten digits, the same 10 passed to getSimplePhoneRegex.
 */
data class Pakistan(
    override val phoneNumPrefix: Long = 92,
    override val isoCode2: String = "PK",
    override val isoCode3: String = "PAK",
    override val currency: Currency = USD,
    override val englishName: String = "Pakistan",
    override val arabicName: String = "باكستان",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "3012345678"
) : Country {
    companion object {
        /**
         * Returns a Pakistan with every constructor default applied.
         */
        fun instantiate(): Pakistan {
            return Pakistan()
        }
    }
}
