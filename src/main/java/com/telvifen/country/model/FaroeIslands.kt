/*
 * Faroe Islands as a Country data record; data class equality compares all seven properties, so
 * two default instances are equal.
 */
package com.telvifen.country.model

data class FaroeIslands(
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "FO",
	override val isoCode3: String = "FRO",
	override val currency: Currency = USD,
	override val englishName : String = "Faroe Islands",
	override val arabicName: String = "جزر فارو",
	override val phoneRegex: String = getPhoneRegex(0)
) : Country {
	companion object{
		fun instantiate() = FaroeIslands()
	}
}
