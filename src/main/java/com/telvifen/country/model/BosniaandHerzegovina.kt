/*
 * Represents one country as a Country data class whose constructor defaults fill in its codes,
 * names, currency and phone pattern.
 */
package com.telvifen.country.model

data class BosniaandHerzegovina(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "BA",
    override val isoCode3: String = "BIH",
    override val currency: Currency = USD,
    override val englishName: String = "Bosnia and Herzegovina",
    override val arabicName: String = "البوسنة والهرسك",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object{
        /**
         * Same as the no-argument constructor; to override any field, call the constructor or
         * copy() instead.
         */
        fun instantiate(): BosniaandHerzegovina {
            return BosniaandHerzegovina()
        }
    }
}
