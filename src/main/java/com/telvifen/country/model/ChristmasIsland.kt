/*
 * Holds Christmas Island's country data as a Country with a default for every field, built by
 * instantiate.
 */
package com.telvifen.country.model

data class ChristmasIsland(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CX",
    override val isoCode3: String = "CXR",
    override val currency: Currency = USD,
    override val englishName: String = "Christmas Island",
    override val arabicName: String = "جزيرة كريسماس",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = ChristmasIsland()
    }
}
