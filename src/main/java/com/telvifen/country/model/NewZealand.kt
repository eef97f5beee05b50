/*
 * Holds one country's codes, names, currency and phone settings as defaulted data-class fields
 * behind the Country interface, built through the companion's instantiate.
 */
package com.telvifen.country.model

data class NewZealand(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NZ",
    override val isoCode3: String = "NZL",
    override val currency: Currency = USD,
    override val englishName: String = "New Zealand",
    override val arabicName: String = "نيوزيلندا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a fresh default instance, and callers that need other field values can use copy
         * on the result.
         */
        fun instantiate(): NewZealand {
            return NewZealand()
        }
    }
}
