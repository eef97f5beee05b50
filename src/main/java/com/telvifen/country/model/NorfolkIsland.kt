/*
 * Models Norfolk Island as a Country whose constructor defaults hold its ISO codes, currency,
 * names and phone pattern.
 */
package com.telvifen.country.model

data class NorfolkIsland(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NF",
    override val isoCode3: String = "NFK",
    override val currency: Currency = USD,
    override val englishName: String = "Norfolk Island",
    override val arabicName: String = "جزيرة نورفولك",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns an instance built from those defaults alone.
         */
        fun instantiate() = NorfolkIsland()
    }
}
