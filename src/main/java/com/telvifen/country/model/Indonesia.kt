/*
 * Holds Indonesia's country data as a Country value whose fields all default to fixed entries.
 */
package com.telvifen.country.model

data class Indonesia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "ID",
    override val isoCode3: String = "IDN",
    override val currency: Currency = USD,
    override val englishName: String = "Indonesia",
    override val arabicName: String = "إندونيسيا",
    override val phoneRegex: String = getPhoneRegex(0)) : Country {

    companion object {
        /**
         * Takes no arguments, so every field gets its default, including the regex from
         * getPhoneRegex(0).
         */
        fun instantiate(): Indonesia {
            return Indonesia()
        }
    }
}
