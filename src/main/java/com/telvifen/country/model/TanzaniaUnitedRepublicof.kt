/*
 * Represents one country through a Country data class whose defaults supply codes, names, currency
 * and phone settings; instantiate returns that default value.
 */
package com.telvifen.country.model

/**
 * Any field can be overridden at construction, and copy makes variants without changing the
 * defaults.
 */
data class TanzaniaUnitedRepublicof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "TZ",
    override val isoCode3: String = "TZA",
    override val currency: Currency = USD,
    override val englishName: String = "Tanzania, United Republic of",
    override val arabicName: String = "تنزانيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Equivalent to calling the constructor with no arguments.
         */
        fun instantiate(): TanzaniaUnitedRepublicof {
            return TanzaniaUnitedRepublicof()
        }
    }
}
