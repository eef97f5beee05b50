/*
 * Models a single country as a Country data class; its constructor defaults carry the codes,
 * names, currency and phone data.
 */
package com.telvifen.country.model

/**
 * The phoneRegex default always calls getPhoneRegex(0), even when another phoneNumPrefix is
 * passed.
 */
data class Tajikistan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "TJ",
    override val isoCode3: String = "TJK",
    override val currency: Currency = USD,
    override val englishName: String = "Tajikistan",
    override val arabicName: String = "طاجيكستان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Tajikistan {
            return Tajikistan()
        }
    }
}
