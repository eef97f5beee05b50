/*
 * Holds Uzbekistan's codes, names, currency and phone settings as a Country data record with
 * defaults.
 */
package com.telvifen.country.model

data class Uzbekistan (
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "UZ",
	override val isoCode3: String = "UZB",
	override val currency: Currency = USD,
	override val englishName: String = "Uzbekistan",
	override val arabicName: String = "أوزبكستان",
	override val phoneRegex: String  = getPhoneRegex(0)
): Country {
	companion object {
		/**
		 * Builds the record with every default value.
		 */
		fun instantiate() = Uzbekistan()
	}
}
