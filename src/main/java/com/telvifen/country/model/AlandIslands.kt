/*
 * Describes the Åland Islands as a Country value whose defaults include a zero phone prefix and
 * USD as currency; instantiate() builds it with every default.
 */
package com.telvifen.country.model

data class AlandIslands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AX",
    override val isoCode3: String = "ALA",
    override val currency: Currency = USD,
    override val englishName: String = "Åland Islands",
    override val arabicName: String = "جزر أولاند",
    override val phoneRegex: String = getPhoneRegex(0),
): Country{
    companion object{
        fun instantiate() = AlandIslands()
    }
}
