/*
 * Models Aruba as a Country whose constructor defaults carry its ISO codes, currency, names and
 * phone pattern, so any property can be overridden per instance.
 */
package com.telvifen.country.model

data class Aruba(override val phoneNumPrefix: Long = 0, 
                  override val isoCode2: String = "AW", 
                  override val isoCode3: String = "ABW", 
                  override val currency: Currency = USD, 
                  override val englishName: String = "Aruba", 
                  override val arabicName: String = "أروبا",
                  override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns the all-defaults instance.
         */
        fun instantiate(): Aruba = Aruba()
    }
}
