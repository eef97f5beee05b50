/*
 * Models North Macedonia as a Country data class whose defaulted properties let a no-argument call
 * yield the full record.
 */
package com.telvifen.country.model

data class NorthMacedonia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MK",
    override val isoCode3: String = "MKD",
    override val currency: Currency = USD,
    override val englishName: String = "North Macedonia",
    override val arabicName: String = "مقدونيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Same as calling the constructor with no arguments.
         */
        fun instantiate() = NorthMacedonia()
    }
}
