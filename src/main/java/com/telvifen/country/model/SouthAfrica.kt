/*
 * Holds the country's codes, names, currency and phone pattern as Country data-class defaults.
 */
package com.telvifen.country.model

/**
 * SouthAfrica contains the constant values of the country
 */

data class SouthAfrica(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "ZA",
    override val isoCode3: String = "ZAF",
    override val currency: Currency = USD,
    override val englishName: String = "South Africa",
    override val arabicName: String = "جنوب أفريقيا",
    override val phoneRegex :String = getPhoneRegex(0)
): Country{
    companion object {
        /**
         * All parameters default, so this returns the standard record, equal to any other default
         * instance.
         */
        fun instantiate() =  SouthAfrica()
    }
}
