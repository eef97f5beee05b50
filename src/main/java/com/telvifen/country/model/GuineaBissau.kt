/*
 * Models Guinea-Bissau as a Country value with ISO codes GW and GNB.
 */
package com.telvifen.country.model

data class GuineaBissau(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GW",
    override val isoCode3: String = "GNB",
    override val currency: Currency = USD,
    override val englishName: String = "Guinea-Bissau",
    override val arabicName: String = "غينيا بيساو",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
	companion object {
		/**
		 * Every call builds a new object from the defaults alone.
		 */
		fun instantiate() = GuineaBissau()
	}
}
