/*
 * Models Timor-Leste as a Country data class; named arguments can override any default, and copy()
 * derives variants.
 */
package com.telvifen.country.model

data class TimorLeste(override val phoneNumPrefix: Long = 0L,
                      override val isoCode2: String = "TL",
                      override val isoCode3: String = "TLS",
                      override val currency: Currency = USD,
                      override val englishName: String = "Timor-Leste",
                      override val arabicName: String = "تيمور الشرقية",
                      override val phoneRegex: String = getPhoneRegex(0)): Country {

    companion object {
        /**
         * Each call builds a new object, yet results compare equal because equality uses the
         * constructor properties.
         */
        fun instantiate(): TimorLeste {
            return TimorLeste()
        }
    }
}
