/*
 * Defaults-only Country record; unless phoneRegex is passed in, it is computed from
 * getPhoneRegex(0) each time an instance is built.
 */
package com.telvifen.country.model

data class Georgia(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "GE",
    override val isoCode3: String = "GEO",
    override val currency: Currency = USD,
    override val englishName: String = "Georgia",
    override val arabicName: String = "جورجيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns a new default instance on each call; equals and hashCode use all seven
         * constructor properties.
         */
        fun instantiate(): Georgia = Georgia()
    }
}
