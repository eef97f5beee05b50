/*
 * Holds Finland's Country data as constructor defaults, so equality between two default instances
 * holds field by field.
 */
package com.telvifen.country.model

data class Finland(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "FI",
    override val isoCode3: String = "FIN",
    override val currency: Currency = USD,
    override val englishName: String = "Finland",
    override val arabicName: String = "فنلندا",
    override val phoneRegex:String = getPhoneRegex(0)
    ): Country {
    companion object {
        /**
         * Returns the all-default instance with prefix zero.
         */
        fun instantiate() = Finland()
    }
}
