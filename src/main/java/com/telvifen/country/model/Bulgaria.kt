/*
 * Supplies Bulgaria's country data as overridable defaults of a Country data class.
 */
package com.telvifen.country.model

data class Bulgaria(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BG",
    override val isoCode3: String = "BGR",
    override val currency: Currency = USD,
    override val englishName: String = "Bulgaria",
    override val arabicName: String = "بلغاريا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Passes no arguments, so the result carries exactly the defaults above.
         */
        fun instantiate() = Bulgaria()
    }
}
