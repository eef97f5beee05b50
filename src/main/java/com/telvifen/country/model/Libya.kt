/*
 * Describes Libya as a Country whose constructor defaults supply every field, including dialing
 * prefix 218.
 */
package com.telvifen.country.model

data class Libya(
    override val phoneNumPrefix: Long = 218,
    override val isoCode2: String = "LY",
    override val isoCode3: String = "LBY",
    override val currency: Currency = USD,
    override val englishName: String = "Libya",
    override val arabicName: String = "ليبيا",
    override val phoneRegex: String = getSimplePhoneRegex(9),
    override val phoneNumberHint: String = "912345678"
) : Country {
    companion object {
        /**
         * Returns an all-defaults instance, and data-class equality makes any two such results
         * compare equal.
         */
        fun instantiate() = Libya()
    }
}
