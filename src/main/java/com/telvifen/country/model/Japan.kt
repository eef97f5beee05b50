/*
 * Models one country as an immutable Country record whose constructor defaults supply its codes,
 * names, currency and phone regex.
 */
package com.telvifen.country.model

data class Japan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "JP",
    override val isoCode3: String = "JPN",
    override val currency: Currency = USD,
    override val englishName: String = "Japan",
    override val arabicName: String = "اليابان",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds the all-defaults instance, which compares equal by value to any other Japan
         * carrying the same fields.
         */
        fun instantiate() = Japan()
    }
}
