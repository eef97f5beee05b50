/*
 * Models Benin as a Country whose defaults fill every field, including currency USD and a phone
 * regex from getPhoneRegex(0).
 */
package com.telvifen.country.model

data class Benin(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BJ",
    override val isoCode3: String = "BEN",
    override val currency: Currency = USD,
    override val englishName: String = "Benin",
    override val arabicName: String = "بنين",
    override val phoneRegex: String = getPhoneRegex(0)
): Country {
    companion object {
        /**
         * Returns a new instance with every default applied.
         */
        fun instantiate() : Benin {
            return Benin()
        }
    }
}
