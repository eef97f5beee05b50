/*
 * Describes one country as a Country data class whose constructor defaults hold its ISO codes,
 * English and Arabic names, currency and phone settings.
 */
package com.telvifen.country.model

data class TaiwanProvinceofChina(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "TW",
    override val isoCode3: String = "TWN",
    override val currency: Currency = USD,
    override val englishName: String = "Taiwan, Province of China",
    override val arabicName: String = "تايوان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Passes no arguments, so every field keeps its default and any two results compare equal.
         */
        fun instantiate(): TaiwanProvinceofChina {
            return TaiwanProvinceofChina()
        }
    }
}
