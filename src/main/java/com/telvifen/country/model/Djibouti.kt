/*
 * Holds Djibouti's fixed Country data as a data class with defaults for its seven properties.
 */
package com.telvifen.country.model

data class Djibouti(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "DJ",
    override val isoCode3: String = "DJI",
    override val currency: Currency = USD,
    override val englishName: String = "Djibouti",
    override val arabicName: String = "جيبوتي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Changing one field through copy() keeps the others at these defaults.
         */
        fun instantiate(): Djibouti = Djibouti()
    }
}
