/*
 * Describes the U.S. Virgin Islands as a Country data class whose constructor defaults fill every
 * field.
 */
package com.telvifen.country.model

data class VirginIslandsUS(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "VI",
    override val isoCode3: String = "VIR",
    override val currency: Currency = USD,
    override val englishName: String = "Virgin Islands (U.S.)",
    override val arabicName: String = "جزر العذراء الأمريكية",
    override val phoneRegex: String = getPhoneRegex(0)
) :Country {
    companion object{
        /**
         * Named constructor arguments can override any default; this factory keeps them all.
         */
        fun instantiate(): VirginIslandsUS {
            return  VirginIslandsUS()
        }
    }
}
