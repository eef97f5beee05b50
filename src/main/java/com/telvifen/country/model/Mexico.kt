/*
 * Models Mexico as a Country, with its codes, names, currency and phone pattern given as
 * constructor defaults.
 */
package com.telvifen.country.model

data class Mexico(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MX",
    override val isoCode3: String = "MEX",
    override val currency: Currency = USD,
    override val englishName: String = "Mexico",
    override val arabicName: String = "المكسيك",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Same as calling Mexico() with no arguments.
         */
        fun instantiate(): Mexico {
            return Mexico()
        }
    }
}
