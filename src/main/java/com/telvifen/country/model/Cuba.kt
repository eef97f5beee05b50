/*
 * Models Cuba as a Country data class; every property has a default, so a no-argument construction
 * yields the complete record.
 */
package com.telvifen.country.model

data class Cuba(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CU",
    override val isoCode3: String = "CUB",
    override val currency: Currency = USD,
    override val englishName: String = "Cuba",
    override val arabicName: String = "كوبا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        fun instantiate() = Cuba()
    }
}
