/*
 * Holds Greece's preset country data in a data class whose properties all have defaults, so
 * equality and copy cover all seven values.
 */
package com.telvifen.country.model

data class Greece(override val phoneNumPrefix: Long = 0,
                  override val isoCode2: String = "GR",
                  override val isoCode3: String = "GRC",
                  override val currency: Currency = USD,
                  override val englishName: String = "Greece",
                  override val arabicName: String = "اليونان",
                  override val phoneRegex: String = getPhoneRegex(0)) : Country
{
    companion object {
        /**
         * Builds a fresh instance from the constructor defaults on each call.
         */
        fun instantiate(): Greece = Greece()
    }
}
