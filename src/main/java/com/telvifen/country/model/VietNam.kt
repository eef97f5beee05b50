/*
 * Describes Viet Nam as a Country data class whose constructor defaults fill every field.
 */
package com.telvifen.country.model

data class VietNam(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "VN",
    override val isoCode3: String = "VNM",
    override val currency: Currency = USD,
    override val englishName: String = "Viet Nam",
    override val arabicName: String = "فيتنام",
    override val phoneRegex: String = getPhoneRegex(0)
) :Country {
    companion object{
        /**
         * Each call builds a fresh all-defaults instance, equal to the others by data-class rules.
         */
        fun instantiate(): VietNam {
            return  VietNam()
        }
    }
}
