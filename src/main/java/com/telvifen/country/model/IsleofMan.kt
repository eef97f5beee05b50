/*
 * Isle of Man's Country record, each parameter defaulted.
 */
package com.telvifen.country.model

data class IsleofMan (
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "IM",
	override val isoCode3: String = "IMN",
	override val currency: Currency = USD,
	override val englishName: String = "Isle of Man",
	override val arabicName: String = "جزيرة مان",
	override val phoneRegex: String = getPhoneRegex(0),
) : Country {
	companion object {
		fun instantiate(): IsleofMan =
			IsleofMan()
	}
}
