/*
 * Supplies Sri Lanka's Country values as constructor defaults, so instantiate builds it with no
 * arguments.
 */
package com.telvifen.country.model

data class SriLanka(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LK",
    override val isoCode3: String = "LKA",
    override val currency: Currency = USD,
    override val englishName: String = "Sri Lanka",
    override val arabicName: String = "سريلانكا",
    override val phoneRegex: String = getPhoneRegex(0),
): Country {
    companion object {
        /**
         * Returns the all-default value; being a data class, two such results compare equal.
         */
        fun instantiate() = SriLanka()
    }
}
