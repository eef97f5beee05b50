/*
 * Holds Myanmar's Country values as constructor defaults, and being a data class it compares,
 * hashes and copies by these seven fields.
 */
package com.telvifen.country.model

data class Myanmar(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MM",
    override val isoCode3: String = "MMR",
    override val currency: Currency = USD,
    override val englishName: String = "Myanmar",
    override val arabicName: String = "ميانمار",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Uses no arguments, so the result carries prefix 0, USD and the regex from
         * getPhoneRegex(0), exactly as a bare Myanmar() call would.
         */
        fun instantiate(): Myanmar {
            return Myanmar()
        }
    }

}
