/*
 * Models Paraguay as a Country data class with every field defaulted, including the phone pattern
 * from getPhoneRegex(0).
 */
package com.telvifen.country.model

data class Paraguay(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PY",
    override val isoCode3: String = "PRY",
    override val currency: Currency = USD,
    override val englishName: String = "Paraguay",
    override val arabicName: String = "باراغواي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call makes a new object, but data-class equality makes them all equal.
         */
        fun instantiate(): Paraguay {
            return Paraguay()
        }
    }
}
