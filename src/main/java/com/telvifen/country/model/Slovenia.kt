/*
 * Describes Slovenia as a Country value; every property has a default, so callers override only
 * the fields they need.
 */
package com.telvifen.country.model

data class Slovenia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SI",
    override val isoCode3: String = "SVN",
    override val currency: Currency = USD,
    override val englishName: String = "Slovenia",
    override val arabicName: String = "سلوفينيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns an instance built purely from the constructor defaults, including the phone
         * regex computed at construction.
         */
        fun instantiate(): Slovenia {
            return Slovenia()
        }
    }
}
