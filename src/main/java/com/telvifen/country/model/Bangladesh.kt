/*
 * Bangladesh as a Country data value; the defaults give prefix 880 and a ten-digit hint, matching
 * the 10 passed to getSimplePhoneRegex.
 */
package com.telvifen.country.model

data class Bangladesh constructor(
    override val phoneNumPrefix: Long = 880,
    override val isoCode2: String = "BD",
    override val isoCode3: String = "BGD",
    override val currency: Currency = USD,
    override val englishName: String = "Bangladesh",
    override val arabicName: String = "بنغلاديش",
    override val phoneRegex : String = getSimplePhoneRegex(10),
    override val phoneNumberHint : String = "1812345678",
) : Country {
    companion object {
        /**
         * Returns the all-default instance, which equals any other default Bangladesh.
         */
        fun instantiate(): Bangladesh {
            return Bangladesh()
        }
    }
}
