/*
 * Holds one country's codes, names, currency and phone pattern as a Country data class in which
 * every field has a default value.
 */
package com.telvifen.country.model

data class BoliviaPlurinationalStateof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "BO",
    override val isoCode3: String = "BOL",
    override val currency: Currency = USD,
    override val englishName: String = "Bolivia (Plurinational State of)",
    override val arabicName: String = "بوليفيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object{
        /**
         * Each call builds a new default instance, and data-class equality makes any two results
         * compare equal.
         */
        fun instantiate(): BoliviaPlurinationalStateof {
            return BoliviaPlurinationalStateof()
        }
    }
}
