/*
 * Describes Turkey as a Country through constructor defaults: prefix 90, codes TR/TUR, USD, and a
 * ten-digit phone rule matching the hint.
 */
package com.telvifen.country.model

internal data class Turkey(
    override val phoneNumPrefix: Long = 90,
    override val isoCode2: String = "TR",
    override val isoCode3: String = "TUR",
    override val currency: Currency = USD,
    override val englishName: String = "Turkey",
    override val arabicName: String = "تركيا",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "5012345678"
) : Country {
    companion object {
        /**
         * Uses all defaults, so any two results, being data class instances, compare equal.
         */
        fun instantiate() = Turkey()
    }
}
