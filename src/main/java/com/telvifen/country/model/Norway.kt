/*
 * Describes Norway as a Country value whose defaults hold its ISO codes, English and Arabic names,
 * USD currency, and a getPhoneRegex pattern.
 */
package com.telvifen.country.model

data class Norway(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NO",
    override val isoCode3: String = "NOR",
    override val currency: Currency = USD,
    override val englishName: String = "Norway",
    override val arabicName: String = "النرويج",
    override val phoneRegex: String = getPhoneRegex(0),
    ) : Country {
    companion object {
        /**
         * Returns a Norway built entirely from the constructor defaults.
         */
        fun instantiate(): Norway {
            return Norway()
        }
    }
}
