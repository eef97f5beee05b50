/*
 * A Country value for Martinique whose codes, names, currency and phone pattern all come from
 * constructor defaults.
 */
package com.telvifen.country.model

data class Martinique(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MQ",
    override val isoCode3: String = "MTQ",
    override val currency: Currency = USD,
    override val englishName: String = "Martinique",
    override val arabicName: String = "مارتينيك",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call returns a new instance that is equal to any other instance built with all
         * defaults.
         */
        fun instantiate() = Martinique()
    }
}
