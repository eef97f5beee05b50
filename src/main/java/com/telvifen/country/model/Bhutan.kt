/*
 * Models Bhutan as a Country with defaults for every property, including phone prefix 0L and
 * currency USD.
 */
package com.telvifen.country.model

data class Bhutan(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BT",
    override val isoCode3: String = "BTN",
    override val currency: Currency = USD,
    override val englishName: String = "Bhutan",
    override val arabicName: String = "بوتان",
    override val phoneRegex: String = getPhoneRegex(0)
): Country {
    companion object {
        /**
         * Gives the same result as calling Bhutan() directly.
         */
        fun instantiate() : Bhutan {
            return Bhutan()
        }
    }
}
