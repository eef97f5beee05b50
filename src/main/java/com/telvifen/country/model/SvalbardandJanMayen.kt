/*
 * Implements Country with fixed codes, names, currency and dialling defaults, and any of them can
 * be overridden by name.
 */
package com.telvifen.country.model

data class SvalbardandJanMayen(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "SJ",
        override val isoCode3: String = "SJM",
        override val currency: Currency = USD,
        override val englishName: String = "Svalbard and Jan Mayen",
        override val arabicName: String = "سفالبارد ويان ماين",
        override val phoneRegex: String = getPhoneRegex(
                0),
) : Country {
    companion object {
        fun instantiate() = SvalbardandJanMayen()
    }
}
