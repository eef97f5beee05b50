/*
 * Models Peru as a Country data class whose currency defaults to USD; the constructor can replace
 * any field.
 */
package com.telvifen.country.model

data class Peru(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PE",
    override val isoCode3: String = "PER",
    override val currency: Currency = USD,
    override val englishName: String = "Peru",
    override val arabicName: String = "بيرو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Shortcut for the no-argument constructor.
         */
        fun instantiate(): Peru {
            return Peru()
        }
    }
}
