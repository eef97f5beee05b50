/*
 * Models the Cook Islands as a Country; every property has a constructor default, so callers pass
 * only what differs.
 */
package com.telvifen.country.model

data class CookIslands(
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "CK",
	override val isoCode3: String = "COK",
	override val currency: Currency = USD,
	override val englishName: String = "Cook Islands",
	override val arabicName: String = "جزر كوك",
	override val phoneRegex: String = getPhoneRegex(0)
) : Country {
	companion object {
		/**
		 * Uses every constructor default.
		 */
		fun instantiate(): CookIslands = CookIslands()
	}
}
