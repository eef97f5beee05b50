/*
 * Falkland Islands as a Country data record; its phoneRegex default comes from getPhoneRegex with
 * the same 0 used as phoneNumPrefix.
 */
package com.telvifen.country.model

data class FalklandIslandsMalvinas(
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "FK",
	override val isoCode3: String = "FLK",
	override val currency: Currency = USD,
	override val englishName : String = "Falkland Islands (Malvinas)",
	override val arabicName: String = "جزر فوكلاند",
	override val phoneRegex: String = getPhoneRegex(0)
) : Country {
	companion object{
		/**
		 * Returns the all-defaults instance.
		 */
		fun instantiate() = FalklandIslandsMalvinas()
	}
}
