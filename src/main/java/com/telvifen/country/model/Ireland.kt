/*
 * Ireland's country record as a Country implementation, with every field defaulted.
 */
package com.telvifen.country.model

data class Ireland (
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "IE",
	override val isoCode3: String = "IRL",
	override val currency: Currency = USD,
	override val englishName: String = "Ireland",
	override val arabicName: String = "أيرلندا",
	override val phoneRegex: String = getPhoneRegex(0),
) : Country {
	companion object {
		/**
		 * Passes no arguments, so each property takes its default value.
		 */
		fun instantiate(): Ireland =
			Ireland()
	}
}
