/*
 * Models a single country as a Country data class whose constructor defaults supply its ISO codes,
 * English and Arabic names, currency and phone pattern.
 */
package com.telvifen.country.model

data class SaintVincentandtheGrenadines
constructor(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "VC",
        override val isoCode3: String = "VCT",
        override val currency: Currency = USD,
        override val englishName: String = "Saint Vincent and the Grenadines",
        override val arabicName: String = "سانت فينسنت والغرينادين",
        override val phoneRegex: String = getPhoneRegex(0)
): Country {
    companion object {
        /**
         * Any default can still be replaced by calling the constructor directly instead.
         */
        fun instantiate() : SaintVincentandtheGrenadines {
            return SaintVincentandtheGrenadines()
        }
    }
}
