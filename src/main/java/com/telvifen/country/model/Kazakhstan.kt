/*
 * Country record for Kazakhstan: a data class whose constructor defaults supply the ISO codes,
 * currency, English and Arabic names, dialing prefix and phone pattern.
 */
package com.telvifen.country.model

data class Kazakhstan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KZ",
    override val isoCode3: String = "KAZ",
    override val currency: Currency = USD,
    override val englishName: String = "Kazakhstan",
    override val arabicName: String = "كازاخستان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Calls the constructor with no arguments, so every field takes its default.
         */
        fun instantiate() = Kazakhstan()
    }
}
