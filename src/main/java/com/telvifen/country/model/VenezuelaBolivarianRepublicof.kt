/*
 * Holds Venezuela's codes, names, currency and phone settings as a Country data record.
 */
package com.telvifen.country.model

data class VenezuelaBolivarianRepublicof (
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "VE",
	override val isoCode3: String = "VEN",
	override val currency: Currency = USD,
	override val englishName: String = "Venezuela (Bolivarian Republic of)",
	override val arabicName: String = "فنزويلا",
	override val phoneRegex: String  = getPhoneRegex(0)
): Country {
	companion object {
		/**
		 * Returns an all-default instance; other values need the constructor or copy().
		 */
		fun instantiate() = VenezuelaBolivarianRepublicof()
	}
}
