/*
 * Holds South Sudan's ISO codes, names, currency and phone pattern as Country data-class defaults.
 */
package com.telvifen.country.model

/**
 * SouthSudan contains the constant values of the country
 */

data class SouthSudan(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "SS",
    override val isoCode3: String = "SSD",
    override val currency: Currency = USD,
    override val englishName: String = "South Sudan",
    override val arabicName: String = "جنوب السودان",
    override val phoneRegex :String = getPhoneRegex(0)
): Country{
    companion object {
        /**
         * No arguments are passed, so every field takes its default shown above.
         */
        fun instantiate() =  SouthSudan()
    }
}
