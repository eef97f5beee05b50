/*
 * Represents Australia as a Country data class; defaults supply codes, currency, English and
 * Arabic names, and a pattern from getPhoneRegex(0), evaluated at each construction.
 */
package com.telvifen.country.model

data class Australia(override val phoneNumPrefix: Long = 0,
                      override val isoCode2: String = "AU", 
                      override val isoCode3: String = "AUS", 
                      override val currency: Currency = USD, 
                      override val englishName: String = "Australia", 
                      override val arabicName: String = "أستراليا",
                      override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call builds a new object, but results are equal under data-class equality.
         */
        fun instantiate(): Australia = Australia()
    }
}
