/*
 * Models Mayotte as a Country whose constructor defaults carry its ISO codes, names, currency and
 * phone pattern.
 */
package com.telvifen.country.model

data class Mayotte(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "YT",
    override val isoCode3: String = "MYT",
    override val currency: Currency = USD,
    override val englishName: String = "Mayotte",
    override val arabicName: String = "مايوت",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds one with every default, so any two results compare equal as data-class values.
         */
        fun instantiate(): Mayotte {
            return Mayotte()
        }
    }
}
