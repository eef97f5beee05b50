/*
 * Describes Greenland as a Country data class in which every property has a default and the phone
 * regex comes from getPhoneRegex(0) at construction.
 */
package com.telvifen.country.model

data class Greenland(override val phoneNumPrefix: Long = 0,
                     override val isoCode2: String = "GL",
                     override val isoCode3: String = "GRL",
                     override val currency: Currency = USD,
                     override val englishName: String = "Greenland",
                     override val arabicName: String = "جرينلاند",
                     override val phoneRegex: String = getPhoneRegex(0)) : Country
{
    companion object {
        /**
         * Creates a new default Greenland on every call.
         */
        fun instantiate(): Greenland = Greenland()
    }
}
