/*
 * Models Cyprus as a Country data class whose defaulted fields drive equality and copy(), with
 * currency defaulting to USD.
 */
package com.telvifen.country.model

data class Cyprus(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CY",
    override val isoCode3: String = "CYP",
    override val currency: Currency = USD,
    override val englishName: String = "Cyprus",
    override val arabicName: String = "قبرص",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        fun instantiate() = Cyprus()
    }
}
