/*
 * Holds Eritrea's record as a Country implementation whose fields all have defaults, so it can be
 * built without arguments.
 */
package com.telvifen.country.model

data class Eritrea(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "ER",
    override val isoCode3: String = "ERI",
    override val currency: Currency = USD,
    override val englishName: String = "Eritrea",
    override val arabicName: String = "إريتريا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Returns an instance that uses only those defaults, and it equals any other all-default
         * Eritrea.
         */
        fun instantiate() : Eritrea {
            return Eritrea()
        }
    }
}
