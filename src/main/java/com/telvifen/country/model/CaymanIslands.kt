/*
 * Models the Cayman Islands as an immutable Country record; every property has a default, so a
 * no-argument construction yields the standard codes, names and currency.
 */
package com.telvifen.country.model

data class CaymanIslands(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "KY",
    override val isoCode3: String = "CYM",
    override val currency: Currency = USD,
    override val englishName: String = "Cayman Islands",
    override val arabicName: String = "جزر كايمان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): CaymanIslands {
            return CaymanIslands()
        }
    }
}
