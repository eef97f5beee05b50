/*
 * Models the Northern Mariana Islands as a Country, where the phone regex default comes from
 * getPhoneRegex with the same value as phoneNumPrefix.
 */
package com.telvifen.country.model

data class NorthernMarianaIslands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MP",
    override val isoCode3: String = "MNP",
    override val currency: Currency = USD,
    override val englishName: String = "Northern Mariana Islands",
    override val arabicName: String = "جزر ماريانا الشمالية",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Factory giving the all-defaults instance.
         */
        fun instantiate() = NorthernMarianaIslands()
    }
}
