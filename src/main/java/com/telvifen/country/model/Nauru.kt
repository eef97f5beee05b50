/*
 * Holds Nauru's Country data as constructor defaults, so a no-argument call gives its codes, names
 * and currency.
 */
package com.telvifen.country.model

data class Nauru(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NR",
    override val isoCode3: String = "NRU",
    override val currency: Currency = USD,
    override val englishName: String = "Nauru",
    override val arabicName: String = "ناورو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a fresh instance built from the defaults alone.
         */
        fun instantiate(): Nauru = Nauru()
    }
}
