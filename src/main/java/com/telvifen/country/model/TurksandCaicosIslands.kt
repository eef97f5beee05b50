/*
 * Describes the Turks and Caicos Islands as a Country value with fixed ISO codes, USD currency and
 * names.
 */
package com.telvifen.country.model

data class TurksandCaicosIslands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "TC",
    override val isoCode3: String = "TCA",
    override val currency: Currency = USD,
    override val englishName: String = "Turks and Caicos Islands",
    override val arabicName: String = "\u062c\u0632\u0631 \u062a\u0648\u0631\u0643\u0633 \u0648\u0643\u0627\u064a\u0643\u0648\u0633",
    override val phoneRegex: String = getPhoneRegex(0)
    ) : Country {
    companion object {
        fun instantiate() = TurksandCaicosIslands()
    }
}
