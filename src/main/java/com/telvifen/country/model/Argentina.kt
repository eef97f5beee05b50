/*
 * Holds Argentina's Country values as constructor defaults, sharing USD and getPhoneRegex(0) with
 * its sibling country classes.
 */
package com.telvifen.country.model

data class Argentina(
	override val phoneNumPrefix: Long = 0L,
	override val isoCode2: String = "AR",
	override val isoCode3: String = "ARG",
	override val currency: Currency = USD,
	override val englishName: String = "Argentina",
	override val arabicName: String = "الأرجنتين",
	override val phoneRegex: String = getPhoneRegex(0),
): Country {
	companion object {
		/**
		 * Calls the no-argument constructor, so each default above shapes the returned object.
		 */
		fun instantiate() = Argentina()
	}
}
