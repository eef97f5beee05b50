/*
 * Barbados as a Country data value; the defaults give its ISO codes, currency and names, with
 * prefix 0 and getPhoneRegex(0).
 */
package com.telvifen.country.model

data class Barbados constructor(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "BB",
    override val isoCode3: String = "BRB",
    override val currency: Currency = USD,
    override val englishName: String = "Barbados",
    override val arabicName: String = "باربادوس",
    override val phoneRegex : String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns the instance built from every constructor default.
         */
        fun instantiate(): Barbados {
            return Barbados()
        }
    }
}
