/*
 * Describes one country as a data class implementing Country, so a no-argument constructor yields
 * its full default record.
 */
package com.telvifen.country.model

data class Jamaica(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "JM",
    override val isoCode3: String = "JAM",
    override val currency: Currency = USD,
    override val englishName: String = "Jamaica",
    override val arabicName: String = "جامايكا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Gives a default instance without naming constructor arguments; a caller can still change
         * any field through the generated copy method.
         */
        fun instantiate() = Jamaica()
    }
}
