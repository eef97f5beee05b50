/*
 * Ethiopia as a Country data record; all seven properties have defaults, so a no-argument
 * constructor call yields the full entry.
 */
package com.telvifen.country.model

data class Ethiopia(
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "ET",
	override val isoCode3: String = "ETH",
	override val currency: Currency = USD,
	override val englishName : String = "Ethiopia",
	override val arabicName: String = "إثيوبيا",
	override val phoneRegex: String = getPhoneRegex(0)
) : Country {
	companion object{
		/**
		 * Returns the all-defaults instance.
		 */
		fun instantiate() = Ethiopia()
	}
}
