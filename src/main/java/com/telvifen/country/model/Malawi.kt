/*
 * Holds Malawi's codes, names, currency and phone rules as a Country data value, with every field
 * defaulted so callers override only what differs.
 */
package com.telvifen.country.model

data class Malawi(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "MW",
    override val isoCode3: String = "MWI",
    override val currency: Currency = USD,
    override val englishName: String = "Malawi",
    override val arabicName: String = "مالاوي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a fresh all-defaults Malawi, so equal to any other default instance.
         */
        fun instantiate() : Malawi {
            return Malawi()
        }
    }
}
