/*
 * Holds Vanuatu's codes, names, currency and phone settings as a Country data record.
 */
package com.telvifen.country.model

data class Vanuatu (
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "VU",
	override val isoCode3: String = "VUT",
	override val currency: Currency = USD,
	override val englishName: String = "Vanuatu",
	override val arabicName: String = "فانواتو",
	override val phoneRegex: String  = getPhoneRegex(0)
): Country {
	companion object {
		/**
		 * Returns an instance using all defaults.
		 */
		fun instantiate() = Vanuatu()
	}
}
