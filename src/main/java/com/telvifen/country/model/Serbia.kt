/*
 * Holds Serbia's country record as a Country data class whose constructor defaults fill every
 * field.
 */
package com.telvifen.country.model

data class Serbia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "RS",
    override val isoCode3: String = "SRB",
    override val currency: Currency = USD,
    override val englishName: String = "Serbia",
    override val arabicName: String = "صربيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Calls the no-argument constructor, so every field takes its default value.
         */
        fun instantiate(): Serbia {
            return Serbia()
        }
    }
}
