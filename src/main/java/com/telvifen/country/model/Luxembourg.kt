/*
 * Supplies Luxembourg as a Country data class whose every property has a default, so the
 * no-argument constructor or instantiate() builds the whole record.
 */
package com.telvifen.country.model

data class Luxembourg(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LU",
    override val isoCode3: String = "LUX",
    override val currency: Currency = USD,
    override val englishName: String = "Luxembourg",
    override val arabicName: String = "لوكسمبورغ",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        fun instantiate() = Luxembourg()
    }
}
