/*
 * Models the Solomon Islands as a Country data value whose ISO codes, names, currency, prefix and
 * phone pattern default from the constructor.
 */
package com.telvifen.country.model

data class SolomonIslands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SB",
    override val isoCode3: String = "SLB",
    override val currency: Currency = USD,
    override val englishName: String = "Solomon Islands",
    override val arabicName: String = "جزر سليمان",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Factory that takes no arguments, so every field keeps its default value.
         */
        fun instantiate(): SolomonIslands {
            return SolomonIslands()
        }
    }
}
