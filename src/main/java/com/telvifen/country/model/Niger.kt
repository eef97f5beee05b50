/*
 * Describes Niger as a Country value whose fields all have defaults, so a no-argument instance
 * carries its codes, names and phone pattern.
 */
package com.telvifen.country.model

data class Niger(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NE",
    override val isoCode3: String ="NER",
    override val currency: Currency = USD,
    override val englishName: String = "Niger",
    override val arabicName: String = "النيجر",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Factory that returns the all-defaults instance.
         */
        fun instantiate() = Niger()
    }
}
