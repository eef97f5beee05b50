/*
 * Describes Germany as a Country whose fields all have fixed defaults, so it can be built without
 * arguments.
 */
package com.telvifen.country.model

data class Germany(
    override val phoneNumPrefix: Long = 49,
    override val isoCode2: String = "DE",
    override val isoCode3: String = "DEU",
    override val currency: Currency = USD,
    override val englishName: String = "Germany",
    override val arabicName: String = "ألمانيا",
    override val phoneRegex: String = getSimplePhoneRegex(11),
    override val phoneNumberHint: String = "15123456789"
) : Country {
    companion object {
        /**
         * Builds an all-default instance; data class equality makes instances from separate calls
         * compare equal.
         */
        fun instantiate(): Germany {
            return Germany()
        }
    }
}
