/*
 * Anguilla's Country values as data class defaults, with instantiate returning the all-default
 * instance.
 */
package com.telvifen.country.model

data class Anguilla(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AI",
    override val isoCode3: String = "AIA",
    override val currency: Currency = USD,
    override val englishName: String = "Anguilla",
    override val arabicName: String = "أنغويلا",
    override val phoneRegex: String = getPhoneRegex(0)
    ) : Country {
    companion object {
        /**
         * Return type is inferred as Anguilla here rather than declared.
         */
        fun instantiate() = Anguilla()
    }
}
