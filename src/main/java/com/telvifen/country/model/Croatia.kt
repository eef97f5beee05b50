/*
 * Describes Croatia as a Country with all fields defaulted; instantiate() returns that default,
 * and copy() can override any field, such as phoneNumPrefix.
 */
package com.telvifen.country.model

data class Croatia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "HR",
    override val isoCode3: String = "HRV",
    override val currency: Currency = USD,
    override val englishName: String = "Croatia",
    override val arabicName: String = "كرواتيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = Croatia()
    }
}
