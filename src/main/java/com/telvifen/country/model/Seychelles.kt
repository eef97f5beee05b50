/*
 * Holds the Seychelles country record; each Country property comes from a constructor default that
 * callers may override.
 */
package com.telvifen.country.model

data class Seychelles(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SC",
    override val isoCode3: String = "SYC",
    override val currency: Currency = USD,
    override val englishName: String = "Seychelles",
    override val arabicName: String = "سيشل",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a default-built instance; data-class equality makes any two such instances
         * equal.
         */
        fun instantiate(): Seychelles {
            return Seychelles()
        }
    }
}
