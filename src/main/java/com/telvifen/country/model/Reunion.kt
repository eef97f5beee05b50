/*
 * Defines Réunion as a Country data class whose constructor defaults fill every field.
 */
package com.telvifen.country.model

data class Reunion (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "RE",
    override val isoCode3: String = "REU",
    override val currency: Currency = USD,
    override val englishName: String = "Réunion",
    override val arabicName: String = "لا ريونيون",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call makes a new default instance, equal to any other by data-class equality.
         */
        fun instantiate() = Reunion()
    }
}
