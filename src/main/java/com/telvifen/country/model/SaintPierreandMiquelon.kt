/*
 * Holds one country's fixed codes, names, currency and phone settings as a data class implementing
 * Country, with every property defaulted through constructor parameters.
 */
package com.telvifen.country.model

data class SaintPierreandMiquelon
constructor(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "PM",
        override val isoCode3: String = "SPM",
        override val currency: Currency = USD,
        override val englishName: String = "Saint Pierre and Miquelon",
        override val arabicName: String = "سان بيير وميكلون",
        override val phoneRegex: String = getPhoneRegex(0)
): Country {
    companion object {
        /**
         * Returns a new instance built entirely from those defaults.
         */
        fun instantiate() : SaintPierreandMiquelon {
            return SaintPierreandMiquelon()
        }
    }
}
