/*
 * Country record whose defaults supply its codes, names, USD currency and a prefix-0 phone
 * pattern.
 */
package com.telvifen.country.model

data class Sweden(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "SE",
        override val isoCode3: String = "SWE",
        override val currency: Currency = USD,
        override val englishName: String = "Sweden",
        override val arabicName: String = "السويد",
        override val phoneRegex: String = getPhoneRegex(
                0),
) : Country {
    companion object {
        /**
         * Gives callers a no-argument factory that returns the default record.
         */
        fun instantiate() = Sweden()
    }
}
