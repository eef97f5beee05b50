/*
 * Country data for one place: codes, names, currency and dialling fields, each with a fixed
 * default.
 */
package com.telvifen.country.model

data class Suriname(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "SR",
        override val isoCode3: String = "SUR",
        override val currency: Currency = USD,
        override val englishName: String = "Suriname",
        override val arabicName: String = "سورينام",
        override val phoneRegex: String = getPhoneRegex(
                0),
) : Country {
    companion object {
        /**
         * Builds the all-defaults value; since this is a data class, every such result is equal to
         * the others.
         */
        fun instantiate() = Suriname()
    }
}
