/*
 * Describes Tunisia as a Country through constructor defaults: prefix 216, codes TN/TUN, USD, and
 * an eight-digit phone rule matching the hint.
 */
package com.telvifen.country.model

internal data class Tunisia(
    override val phoneNumPrefix: Long = 216,
    override val isoCode2: String = "TN",
    override val isoCode3: String = "TUN",
    override val currency: Currency = USD,
    override val englishName: String = "Tunisia",
    override val arabicName: String = "تونس",
    override val phoneRegex: String = getSimplePhoneRegex(8),
    override val phoneNumberHint: String = "20123456"
) : Country {
    companion object {
        /**
         * Uses all defaults, so any two results, being data class instances, compare equal.
         */
        fun instantiate() = Tunisia()
    }
}
