/*
 * Holds Fiji's Country data as constructor defaults, so a no-argument instance carries every
 * field.
 */
package com.telvifen.country.model

data class Fiji(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "FJ",
    override val isoCode3: String = "FJI",
    override val currency: Currency = USD,
    override val englishName: String = "Fiji",
    override val arabicName: String = "فيجي",
    override val phoneRegex:String = getPhoneRegex(0)
    ): Country {
    companion object {
        /**
         * Returns the all-default instance; callers can still pass arguments to the constructor
         * instead.
         */
        fun instantiate() = Fiji()
    }
}
