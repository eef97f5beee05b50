/*
 * Holds the territory's codes, names, currency and phone pattern as defaults of a Country data
 * class; copy() can change single fields.
 */
package com.telvifen.country.model

/**
 * SouthGeorgiaandtheSouthSandwichIslands contains the constant values of the country
 */

data class SouthGeorgiaandtheSouthSandwichIslands(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "GS",
    override val isoCode3: String = "SGS",
    override val currency: Currency = USD,
    override val englishName: String = "South Georgia and the South Sandwich Islands",
    override val arabicName: String = "جورجيا الجنوبية وجزر ساندويتش الجنوبية",
    override val phoneRegex :String = getPhoneRegex(0)
): Country{
    companion object {
        /**
         * Uses only defaults, so repeated calls give equal but separate instances.
         */
        fun instantiate() =  SouthGeorgiaandtheSouthSandwichIslands()
    }
}
