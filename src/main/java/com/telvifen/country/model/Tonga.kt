/*
 * Defines Tonga as a Country record in which each constructor default can be overridden, and
 * copy() derives variants from those defaults.
 */
package com.telvifen.country.model

data class Tonga(override val phoneNumPrefix: Long = 0,
                  override val isoCode2: String = "TO",
                  override val isoCode3: String = "TON",
                  override val currency: Currency = USD,
                  override val englishName: String = "Tonga",
                  override val arabicName: String = "تونغا",
                  override val phoneRegex: String = getPhoneRegex(0)
) : Country{
    companion object {
        /**
         * Builds Tonga from defaults only, so its phone regex comes from getPhoneRegex(0).
         */
        fun instantiate() = Tonga()
    }
}
