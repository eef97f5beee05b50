/*
 * Models Curaçao as a Country data class with all properties defaulted, and instantiate() returns
 * a fresh default instance.
 */
package com.telvifen.country.model

data class Curacao(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CW",
    override val isoCode3: String = "CUW",
    override val currency: Currency = USD,
    override val englishName: String = "Curaçao",
    override val arabicName: String = "كوراساو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        fun instantiate() = Curacao()
    }
}
