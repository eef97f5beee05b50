/*
 * Holds Antigua and Barbuda's Country values as defaults, with phone prefix 0L and the currency
 * set to USD.
 */
package com.telvifen.country.model

data class AntiguaandBarbuda(
	override val phoneNumPrefix: Long = 0L,
	override val isoCode2: String = "AG",
	override val isoCode3: String = "ATG",
	override val currency: Currency = USD,
	override val englishName: String = "Antigua and Barbuda",
	override val arabicName: String = "أنتيغوا وباربودا",
	override val phoneRegex: String = getPhoneRegex(0),
): Country {
	companion object {
		/**
		 * Gives a new all-defaults instance; copy() can then change single fields without touching
		 * the others.
		 */
		fun instantiate() = AntiguaandBarbuda()
	}
}
