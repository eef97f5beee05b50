/*
 * Supplies Grenada's codes, names and currency as defaults of a Country data class, and callers
 * may override any property through the constructor.
 */
package com.telvifen.country.model

data class Grenada(override val phoneNumPrefix: Long = 0,
                   override val isoCode2: String = "GD",
                   override val isoCode3: String = "GRD",
                   override val currency: Currency = USD,
                   override val englishName: String = "Grenada",
                   override val arabicName: String = "غرينادا",
                   override val phoneRegex: String = getPhoneRegex(0)) : Country
{
    companion object {
        /**
         * Returns a new instance built from the constructor defaults.
         */
        fun instantiate(): Grenada = Grenada()
    }
}
