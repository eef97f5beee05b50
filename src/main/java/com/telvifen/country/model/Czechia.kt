/*
 * Holds Czechia's fixed Country data as a data class whose defaults fill every field.
 */
package com.telvifen.country.model

/**
 * phoneRegex defaults to getPhoneRegex(0) on its own, so passing another phoneNumPrefix leaves it
 * unchanged.
 */
data class Czechia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CZ",
    override val isoCode3: String = "CZE",
    override val currency: Currency = USD,
    override val englishName: String = "Czechia",
    override val arabicName: String = "جمهورية التشيك",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Czechia = Czechia()
    }
}
