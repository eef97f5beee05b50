/*
 * Describes Mozambique as a Country data record whose constructor defaults supply its codes,
 * names, USD currency and phone pattern, and any default can be overridden per call.
 */
package com.telvifen.country.model

data class Mozambique(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MZ",
    override val isoCode3: String = "MOZ",
    override val currency: Currency = USD,
    override val englishName: String = "Mozambique",
    override val arabicName: String = "موزمبيق",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Builds an instance from the constructor defaults only, so the phone pattern comes from
         * getPhoneRegex with 0, the same value as the default prefix.
         */
        fun instantiate(): Mozambique {
            return Mozambique()
        }
    }

}
