/*
 * Models Botswana as a Country data class whose constructor defaults hold its codes, names,
 * currency, prefix and phone pattern.
 */
package com.telvifen.country.model

data class Botswana(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BW",
    override val isoCode3: String = "BWA",
    override val currency: Currency = USD,
    override val englishName: String = "Botswana",
    override val arabicName: String = "بوتسوانا",
    override val phoneRegex: String = getPhoneRegex(0)
    ) : Country {
    
    companion object {
        /**
         * Passes no arguments, so every default applies.
         */
        fun instantiate(): Botswana = Botswana(
        )
    }
}
