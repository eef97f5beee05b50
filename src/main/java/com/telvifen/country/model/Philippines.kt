/*
 * Describes the Philippines as a Country whose fields all have defaults, so a no-argument call
 * yields the standard record.
 */
package com.telvifen.country.model

data class Philippines(
    override val phoneNumPrefix: Long = 63,
    override val isoCode2: String = "PH",
    override val isoCode3: String = "PHL",
    override val currency: Currency = USD,
    override val englishName: String = "Philippines",
    override val arabicName: String = "الفلبين",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint:String = "9051234567"
) : Country {
    companion object {
        /**
         * Each call builds a new instance, equal to the others by data class rules.
         */
        fun instantiate(): Philippines {
            return Philippines()
        }

    }
}
