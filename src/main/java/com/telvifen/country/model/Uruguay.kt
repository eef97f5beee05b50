/*
 * Describes one country as a Country data class with every property defaulted, giving its standard
 * record.
 */
package com.telvifen.country.model

data class Uruguay(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "UY",
    override val isoCode3: String = "URY",
    override val currency: Currency = USD,
    override val englishName: String = "Uruguay",
    override val arabicName: String = "الأوروغواي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {

        /**
         * Builds that record; callers can vary one field through the generated copy function.
         */
        fun instantiate(): Uruguay {
            return Uruguay()
        }
    }
}
