/*
 * Describes Tuvalu as a Country value with fixed ISO codes, USD currency and names, and uses 0 as
 * its prefix.
 */
package com.telvifen.country.model

data class Tuvalu(override val phoneNumPrefix: Long = 0,
                       override val isoCode2: String = "TV",
                       override val isoCode3: String = "TUV",
                       override val currency: Currency = USD,
                       override val englishName: String = "Tuvalu",
                       override val arabicName: String = "\u062a\u0648\u0641\u0627\u0644\u0648",
                       override val phoneRegex: String = getPhoneRegex(0)
    ) : Country {
    companion object {
        /**
         * Uses every default, so the result equals Tuvalu() under data class equality.
         */
        fun instantiate() = Tuvalu()
    }
}
