/*
 * Models Guatemala as a Country whose property values all come from constructor defaults.
 */
package com.telvifen.country.model

data class Guatemala (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GT",
    override val isoCode3: String = "GTM",
    override val currency: Currency = USD,
    override val englishName: String = "Guatemala",
    override val arabicName: String = "غواتيمالا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds the default instance; copy() on the data class can then change single fields.
         */
        fun instantiate() = Guatemala()
    }
}
