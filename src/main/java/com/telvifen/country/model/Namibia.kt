/*
 * Represents Namibia as a Country whose field values all come from constructor defaults, with
 * currency set to USD and the phone pattern derived from getPhoneRegex.
 */
package com.telvifen.country.model

data class Namibia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NA",
    override val isoCode3: String = "NAM",
    override val currency: Currency = USD,
    override val englishName: String = "Namibia",
    override val arabicName: String = "ناميبيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Returns Namibia(), so callers needing a different prefix or regex must call the
         * constructor or copy instead of this factory.
         */
        fun instantiate(): Namibia {
            return Namibia()
        }
    }

}
