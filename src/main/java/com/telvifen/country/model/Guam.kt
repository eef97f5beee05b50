/*
 * Supplies Guam's codes, names, currency and phone pattern as Country defaults.
 */
package com.telvifen.country.model

/**
 * As a data class, instances with identical property values compare equal.
 */
data class Guam (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GU",
    override val isoCode3: String = "GUM",
    override val currency: Currency = USD,
    override val englishName: String = "Guam",
    override val arabicName: String = "غوام",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = Guam()
    }
}
