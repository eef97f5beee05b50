/*
 * Holds Singapore's country record; every Country property has a default value.
 */
package com.telvifen.country.model

data class Singapore(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SG",
    override val isoCode3: String = "SGP",
    override val currency: Currency = USD,
    override val englishName: String = "Singapore",
    override val arabicName: String = "سنغافورة",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns a new all-defaults instance, equal by data-class rules to any other.
         */
        fun instantiate(): Singapore = Singapore()
    }
}
