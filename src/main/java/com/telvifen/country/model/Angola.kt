/*
 * Angola as a Country data class with every property defaulted, so Angola() and instantiate()
 * compare equal.
 */
package com.telvifen.country.model

data class Angola(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AO",
    override val isoCode3: String = "AGO",
    override val currency: Currency = USD,
    override val englishName: String = "Angola",
    override val arabicName: String = "أنغولا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Angola = Angola()
    }
}
