/*
 * Describes Afghanistan as a Country value with a zero phone prefix and USD currency by default;
 * instantiate() builds it with every default.
 */
package com.telvifen.country.model

data class Afghanistan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AF",
    override val isoCode3: String = "AFG",
    override val currency: Currency = USD,
    override val englishName: String = "Afghanistan",
    override val arabicName: String = "أفغانستان",
    override val phoneRegex: String = getPhoneRegex(0),
): Country{
    companion object{
        fun instantiate() = Afghanistan()
    }
}
